package app.ui

/** A course: base, target and start level. */
data class Course(val base: String, val target: String, val startLevel: String)
