/*
 * Holds language rules for cards and settings. A Cyrillic-script check decides which translation
 * of a card may be shown for a base language, a builder writes the JSON language settings, and a
 * resolver narrows a code to the ones the config allows.
 */
package app.ui

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object LanguageTools {
@JvmField
val SUPPORTED_LANGUAGES = listOf("en", "uk", "ru")

/** The bases whose words the app's UI speaks; the first is opened when nothing else is known. */
val supportedBases get() = SUPPORTED_LANGUAGES

internal val contextEntries = listOf(
  SetupGate("course", ai(22)),
  SetupGate("ui", ai(23)),
  SetupGate("level", ai(24)),
  SetupGate("ai", ai(25)),
  SetupGate("voice", ai(26)),
)

/**
 * Keeps each enabled language for which visibleLanguages holds at least one other code. With
 * visible [en], an enabled en is dropped; with [en, uk] it is kept. An empty visible list keeps
 * nothing.
 */
internal fun filterMismatched(config: LanguageConfig): List<LanguageDef> {
  val enabled = config.enabledLanguages
  val list = ArrayList<LanguageDef>()
  for (language in enabled) {
    val visible = config.visibleLanguages
    if (visible != null && visible.isEmpty()) continue
    for (other in visible) {
      if (other.code != language.code) {
        list.add(language)
        break
      }
    }
  }
  return list.sortedWith(SortComparator(7))
}

internal fun isScriptCompatible(text: String, base: String): Boolean {
  if (text.isBlank()) return false
  var hasCyrillic = false
  // Characters from U+0400 up to U+04FF count as Cyrillic, and any other letter counts as foreign.
  for (c in text) {
    if (c >= 'Ѐ' && c < '\u0500') {
      hasCyrillic = true
      break
    }
  }
  var hasOtherLetter = false
  for (c in text) {
    if (c.isLetter()) {
      if (c >= 'Ѐ' && c < '\u0500') {
        continue
      }
      hasOtherLetter = true
      break
    }
  }
  // Russian and Ukrainian text may not consist only of non-Cyrillic letters, and each rejects
  // letters that only the other alphabet uses, so "мыло" fails for uk. Any other base accepts text
  // only if it contains no Cyrillic at all.
  if (base == "ru" || base == "uk") {
    if (!hasCyrillic && hasOtherLetter) return false
    if (base == "uk") {
      for (c in text) {
        if ("ыэъёЫЭЪЁ".contains(c)) return false
      }
    }
    if (base == "ru") {
      for (c in text) {
        if ("іїєґІЇЄҐ".contains(c)) return false
      }
      return true
    }
    return true
  } else {
    return !hasCyrillic
  }
}

internal fun CardInfo.pickBaseLanguage(bases: List<String>, defaultBase: String): String {
  val texts = this.translations
  // The target language is never used as a base, and if that leaves nothing, defaultBase is tried
  // alone.
  var candidates: List<String> = bases.filter { it.isNotEmpty() && it != targetLanguage }
  if (candidates.isEmpty()) {
    candidates = listOfNotNull(defaultBase.ifEmpty { null })
  }
  for (item in candidates) {
    val translated = texts[item]
    val trimmed: String? = translated?.let { it.trim() }
    val candidateText = trimmed ?: ""
    if (candidateText.isNotEmpty() && isScriptCompatible(candidateText, item)) {
      return candidateText
    }
  }
  // A non-blank translation that failed every candidate blocks the meaning fallback and yields an
  // empty string.
  if (!texts.isEmpty()) {
    for (entry in texts.entries) {
      if (entry.value.isBlank()) continue
      return ""
    }
  }
  val firstBase = candidates.firstOrNull() ?: ""
  val meaning = this.meaning
  val result = if (!meaning.isBlank() && (firstBase.isEmpty() || isScriptCompatible(meaning, firstBase))) {
    meaning
  } else {
    null
  }
  return result ?: ""
}

internal fun buildLanguageConfig(
  uiLanguage: String?,
  activeTargetLanguage: String?,
  bases: List<String>,
): JsonObject {
  // LinkedHashMap keeps the key order. A null uiLanguage is written as JSON null, while a null
  // activeTargetLanguage leaves its key out, so ("en", null, [en, uk]) gives baseLanguages [en,
  // uk] and uiLanguage "en".
  val map = LinkedHashMap<String, JsonElement>()
  val baseElements = ArrayList<JsonPrimitive>(bases.size)
  for (item in bases) {
    baseElements.add(JsonPrimitive(item))
  }
  map.put("baseLanguages", JsonArray(baseElements))
  val uiElement: JsonElement = if (uiLanguage == null) JsonNull else JsonPrimitive(uiLanguage)
  map.put("uiLanguage", uiElement)
  if (activeTargetLanguage != null) {
    val activeTarget: JsonElement = JsonPrimitive(activeTargetLanguage)
    map.put("activeTargetLanguage", activeTarget)
  }
  return JsonObject(map)
}

internal fun resolveLanguage(code: String?, config: LanguageConfig?): String {
  var valid: String? = code
  // A code survives only if I18n.loadLocale accepts it. Then, when config lists languages, one of
  // them must have the same code, otherwise the result is empty.
  if (code == null || !I18n.loadLocale(code)) valid = null
  var resolved = valid ?: ""
  if (resolved.length != 0 && config != null && !config.languages.isEmpty()) {
    val languages = config.languages
    var match: String? = null
    for (language in languages) {
      if (language.code != resolved) continue
      match = resolved
      break
    }
    return match ?: ""
  }
  return resolved
}
}
