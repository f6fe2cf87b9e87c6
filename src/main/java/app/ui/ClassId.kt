/*
 * Holds one string id as a Selection with data-class value equality.
 */
package app.ui

data class ClassId(@JvmField val id: String) : Selection() {
    /**
     * Prints as Class(id=...) instead of the generated ClassId(id=...).
     */
    override fun toString(): String = "Class(id=$id)"
}
