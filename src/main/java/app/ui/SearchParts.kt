package app.ui

// The search's pieces that SearchJump names.

/** A reply's text without its markup: PromptHolder's blocks, as plain text. */
fun stripMarkup(text: String, allowSummary: Boolean): String = PromptHolder.blocksToText(PromptHolder.parseBlocks(text, allowSummary))

/** The form a text is searched in: lower case. */
fun normalizeForSearch(text: String): String = text.lowercase()
