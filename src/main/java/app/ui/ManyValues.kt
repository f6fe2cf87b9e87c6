/*
 * Value group holding a list of values; its equality, hashing and Many(values=...) text all come
 * from that list.
 */
package app.ui

/**
 * Holds several values.
 */
class ManyValues(val values: List<Any?>) : ValueGroup() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ManyValues) {
            return false
        }
        // The lists are compared element by element in order, so equal contents give equal
        // wrappers.
        if (values != other.values) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return values.hashCode()
    }

    override fun toString(): String {
        return "Many(values=$values)"
    }
}
