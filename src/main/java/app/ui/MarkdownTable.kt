package app.ui

/** Markdown table: optional header row, column alignments and body rows. */
data class MarkdownTable(val header: List<List<ChatSpan>>?, val aligns: List<ColumnAlign>, val rows: List<List<List<ChatSpan>>>) : MarkdownElement {
    /**
     * Omits field names for aligns beyond the generated form; the header may print as null.
     */
    override fun toString(): String = "Table(header=$header, aligns=$aligns, rows=$rows)"
}
