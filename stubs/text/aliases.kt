// Shims: the tree's made-up names under `text` for androidx.compose.ui.text, for Kotlin callers.
package text

typealias SpanStyle = androidx.compose.ui.text.SpanStyle
typealias TextLayoutResult = androidx.compose.ui.text.TextLayoutResult
typealias LinkAnnotation = androidx.compose.ui.text.LinkAnnotation
typealias AnnotatedRange = androidx.compose.ui.text.AnnotatedString.Range<Any?>
