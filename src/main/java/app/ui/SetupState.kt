package app.ui

/**
 * Holds sign-in and setup flags with two text values, compared by value as a data class.
 */
data class Setup(val signedIn: Boolean, val setupDone: Boolean, val base: String, val target: String)

/** The sign-in and setup flags that the step gates read. */
typealias SetupState = Setup
