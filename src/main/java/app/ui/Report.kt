/*
 * Holds one snapshot of session counts, item lists, course and language settings, voice choices
 * and setup flags together.
 */
package app.ui

data class Report(
    val overall: SessionCounts,
    val items: List<ItemCount>,
    val next: List<ItemCount>,
    val due: List<ItemCount>,
    val bases: List<String>,
    val defaultBase: String,
    val book: Book,
    val uiLanguage: String?,
    val active: String,
    val voiceAccent: String,
    val voiceGender: String,
    val setupDone: Boolean,
    val aiSeen: String,
    val repetitions: Int,
)
