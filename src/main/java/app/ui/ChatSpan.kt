package app.ui

// A styled run of chat text.
data class ChatSpan(
  val text: String,
  val bold: Boolean = false,
  val italic: Boolean = false,
  val underline: Boolean = false,
  val strike: Boolean = false,
  val code: Boolean = false,
  val ink: InkColor = InkColor.Ink,
  val fill: FillPaint? = null,
  val link: String? = null,
  val french: Boolean = false,
)
