package app.ui

import java.util.ArrayList

/** Markdown table: optional header row, column alignments and body rows. */
data class MarkdownTable(val header: List<String>?, val aligns: ArrayList<String?>, val rows: ArrayList<List<String?>>) : MarkdownElement {
    /**
     * Omits field names for aligns beyond the generated form; the header may print as null.
     */
    override fun toString(): String = "Table(header=$header, aligns=$aligns, rows=$rows)"
}
