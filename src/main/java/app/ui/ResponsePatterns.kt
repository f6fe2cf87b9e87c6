package app.ui

/** The reply patterns under the names LambdaDispatch uses; they stand in MarkdownPatterns. */
object ResponsePatterns {
    val stripPattern get() = MarkdownPatterns.thinkBlock
    val codeBlock get() = MarkdownPatterns.codeFenceBlock
    val openingFence get() = MarkdownPatterns.codeFenceStart
}
