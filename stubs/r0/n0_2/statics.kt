// Shim: TextFieldSelectionManager's private createTextFieldValue, which R8 made the static r0.n0_2.e: the
// field's value with the given text and selection.
@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package r0.n0_2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun e(annotatedString: AnnotatedString, selection: TextRange) = TextFieldValue(annotatedString, selection)
