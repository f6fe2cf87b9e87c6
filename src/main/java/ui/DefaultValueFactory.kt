package ui

/** The default of ViewHolderConstants.LOCAL: none until a value is provided (R8's lambda the tree doesn't identify). */
object DefaultValueFactory : () -> Any? {
    override fun invoke(): Any? = null
}
