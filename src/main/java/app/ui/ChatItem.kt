/*
 * Wraps an ItemRow as a DayScaffold entry whose equality, hash and string form depend only on row,
 * so wrappers of equal rows compare equal.
 */
package app.ui

class ChatItem(val row: ItemRow) : DayScaffold() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChatItem) {
            return false
        }
        if (row != other.row) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return row.hashCode()
    }

    override fun toString(): String {
        return "Item(row=" + row + ")"
    }
}
