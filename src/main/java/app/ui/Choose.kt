package app.ui

/**
 * Options are untyped, so callers must know what each element holds.
 */
data class Choose(val options: List<Any>) : Step
