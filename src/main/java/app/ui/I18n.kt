/*
 * Translates UI keys from per-locale JSON tables, loaded on first use and cached, with failures
 * cached too. translate tries the current locale, then the fallback locale, then returns the key
 * itself, and fills the {0}, {1}, ... placeholders. plural picks a form suffix before translating.
 */
package app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import kotlin.math.abs
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object I18n {
    var locale: String by mutableStateOf("ru")
    val pluralState = mutableStateOf("slavic")
    val pluralRule: String by pluralState
    val fallbackLocale: String by mutableStateOf("ru")

    // A null entry marks a locale whose file could not be loaded.
    val loadedStrings = mutableMapOf<String, Map<String, String>?>()

    fun loadLocale(lang: String): Boolean {
        // A cached failure or an empty table returns false without retrying the file.
        if (lang in loadedStrings) return loadedStrings[lang]?.isNotEmpty() == true
        return try {
            val jsonText = readAssetText("i18n/$lang.json")
            val root = Json.parseToJsonElement(jsonText).jsonObject
            // A value that is not a JSON primitive throws, so the whole locale is cached as null.
            val strings = root.mapValues { (_, v) ->
                v.jsonPrimitive.content
            }
            loadedStrings[lang] = strings
            strings.isNotEmpty()
        } catch (e: Exception) {
            loadedStrings[lang] = null
            false
        }
    }

    /** Read by composables that show translated text; the value is the locale. */
    @JvmField
    val localStrings = staticCompositionLocalOf { locale }

    @JvmName("switchLocale")
    fun setLocale(lang: String) {
        locale = lang
    }

    fun text(key: String): String = translate(key)

    fun get(key: String): String = translate(key)

    @JvmStatic
    fun translate(key: String, vararg params: Any?): String {
        val lang = locale
        loadLocale(lang)
        var template = loadedStrings[lang]?.get(key)

        // The fallback is consulted only when the key is missing from the current locale.
        if (template == null && loadLocale(fallbackLocale)) {
            template = loadedStrings[fallbackLocale]?.get(key)
        }
        var result = template ?: key

        // Example: "{0} of {1}" with 3 and 5 gives "3 of 5"; a null parameter is written as
        // "null".
        params.forEachIndexed { index, value ->
            result = result.replace("{$index}", value.toString())
        }
        return result
    }

    fun plural(count: Int, keyPrefix: String): String {
        val n = abs(count)
        val mod10 = n % 10
        val mod100 = n % 100
        // Slavic example: 21 gives one, 22 gives few, and 12 and 111 give many. Any other rule
        // gives one only for 1 or -1.
        val form = when (pluralRule) {
            "slavic" -> when {
                mod10 == 1 && mod100 != 11 -> "one"
                mod10 in 2..4 && (mod100 < 12 || mod100 > 14) -> "few"
                else -> "many"
            }
            else -> if (n == 1) "one" else "many"
        }
        return translate("${keyPrefix}_$form")
    }

    fun translateRange(count: Int, keyPrefix: String): List<String> {
        // A count of 0 or less yields an empty list.
        return (1..count).map { index -> translate("$keyPrefix$index") }
    }
}
