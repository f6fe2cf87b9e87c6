package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

// RowListContent's pieces: a table cell's colours, corner and composed modifiers.

/** A table cell's text colours (packed): [default] for an empty cell, [fallback] when its colour is unknown. */
object MarkdownColors {
    val default: Long get() = AppTheme.textColor.value.toLong()
    val fallback: Long get() = AppTheme.grayColor.value.toLong()
}

/** Corner radii by what they round: a table [cell]. */
object CornerSizes {
    val cell = Corners.small
}

/** A cell's text as its description ([kind] 1); an empty cell has none. */
class TextBlock(val kind: Int, val text: String?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        if (text == null) modifier else (modifier as Modifier).semantics { contentDescription = text }
}

/** A cell's test tag: the table's [key] and the cell's [index]. */
class IndexedKeyBlock(val index: Int, val key: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? = (modifier as Modifier).testTag("$key:$index")
}
