package app.ui

// The kinds that the chat's markup (PromptHolder, ChatSpan, Banner, ChatButton) names and the tree
// doesn't hold, with the constants its parser and its builders use.

/** A text run's colour. */
enum class InkColor { Ink, Mute, Accent, Blue, Green, Gold, Red, White }

/** A text run's chip: a marker or a coloured plate behind it. */
enum class ChipClass { Marker, Accent, Blue, Green, Red }

/** The fill a chip run takes. */
typealias FillPaint = ChipClass

/** A notice block's kind (`!!! tip …`). */
enum class BannerKind { Tip, Warn, Error, Success }

/** A table column's alignment. */
enum class ColumnAlign { Start, Center, End }

/** The app's places a chat button can open (`lexi:plan`, `lexi:profile`, `lexi:teacher`). */
enum class ChatButtonPlace { Plan, Profile, Teacher }

typealias ScreenKind = ChatButtonPlace
typealias Role = ChatButtonPlace
typealias ChatPlace = ChatButtonPlace

val rolesByName get() = PromptHolder.screenKindsByName

/** A block of a reply, under its other names. */
typealias MarkdownElement = ScreenMarker

/** An article fold (`::: article title`) with its blocks. */
data class Article(val title: List<ChatSpan>, val blocks: List<ScreenMarker>) : ScreenMarker

/** A divider with its caption. */
data class DividerItem(val label: String) : ScreenMarker

/** A horizontal rule (`---`). */
object Rule : ScreenMarker

val quoteRegex get() = PromptHolder.quoteRegex

fun joinText(spans: List<*>): String = spans.joinToString("") { (it as ChatSpan).text }
