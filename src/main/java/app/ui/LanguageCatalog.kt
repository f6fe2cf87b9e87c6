package app.ui

/** A named list of languages (applyLanguage's catalog). */
class LanguageCatalog(val name: String, val languages: List<LanguageDef>)

// Names DispatchedFunction0.kt uses for the course and the language.
typealias LearningSetup = Course
typealias LanguageInfo = LanguageDef

val Course.level: String get() = startLevel
val LanguageDef.pluralRule: String get() = plural
