package app.ui

/** Formats a picked value (IndexedCheckAction's kind 1): [value] through [format] (a java.text.Format); none gives "". */
object ValueFormatter {
    @JvmStatic
    fun format(value: Long?, format: Any?): String = if (value == null) "" else (format as java.text.Format).format(value)
}
