package app.ui

/**
 * canBeBase and canBeTarget say which role the language may take.
 */
data class LanguageDef(
    val code: String,
    val nativeName: String,
    val direction: String,
    val canBeBase: Boolean,
    val canBeTarget: Boolean,
    val englishName: String,
    val plural: String,
    val script: String,
    val speakers: String
)
