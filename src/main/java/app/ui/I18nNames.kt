package app.ui

import androidx.compose.runtime.mutableStateOf

// Other names the code calls the translation under; each hands on to I18n.

fun localized(key: String): String = I18n.translate(key)

object UiStrings {
    fun text(key: String): String = I18n.translate(key)

    fun isAvailable(lang: String): Boolean = I18n.loadLocale(lang)
}

object AppStrings {
    fun get(key: String): String = I18n.translate(key)
}

object Strings {
    @JvmField
    val LOCAL = I18n.localStrings
    val locale: String get() = I18n.locale

    @JvmStatic
    fun get(key: String, vararg params: Any): String = I18n.translate(key, *params)

    fun text(key: String): String = I18n.translate(key)
}

object Localization {
    val pluralRule = I18n.pluralState
    val catalogName = mutableStateOf("")

    fun format(key: String, vararg params: Any): String = I18n.translate(key, *params)

    fun currentLanguage(): String = I18n.locale

    fun setLanguage(lang: String) {
        I18n.locale = lang
    }
}

object i18n {
    fun s(key: String, vararg params: Any): String = I18n.translate(key, *params)
}

object Logger {
    fun text(key: String, vararg params: Any): String = I18n.translate(key, *params)

    fun localized(key: String): String = I18n.translate(key)
}

object Localized {
    fun text(key: String, vararg params: Any): String = I18n.translate(key, *params)
}

object StringUtils {
    fun translate(key: String, vararg params: Any): String = I18n.translate(key, *params)

    fun concat(vararg parts: Any): String = parts.joinToString("")

    // The label key outline (moved here from app/adapter/StoreKeys.kt, R8's outline class, which the build leaves out):
    // [s] then [a], as functions.ContentLambda's scale labels build "scale_150".
    @JvmStatic
    fun appendInt(a: Int, s: String): String = StringBuilder().append(s).append(a).toString()
}

// The name OAuthLaunchTask calls StringUtils' concat under.
typealias StoreKeys = StringUtils

object Translation {
    fun translate(key: String): String = I18n.translate(key)
}
