package app.ui

/**
 * canBeBase and canBeTarget say which role the language may take.
 */
data class LanguageDef(
    @JvmField val code: String,
    val nativeName: String,
    val direction: String,
    val canBeBase: Boolean,
    val canBeTarget: Boolean,
    val englishName: String,
    val plural: String,
    val script: String,
    val speakers: String,
    /** Offered as a base (the language the learner knows) and as a target. */
    @JvmField val enabled: Boolean = canBeBase,
    @JvmField val visible: Boolean = canBeTarget,
) {
    /** The language's name in the current UI language. */
    val localName: String get() = java.util.Locale.forLanguageTag(code).getDisplayLanguage(java.util.Locale.forLanguageTag(I18n.locale))
}
