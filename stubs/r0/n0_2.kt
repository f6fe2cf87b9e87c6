// Shim: R8's name for foundation's TextFieldSelectionManager (androidx.compose.foundation.text.selection, internal
// there), for Kotlin callers: n() = value, c = onValueChange, g = clipboard; q = setHandleState (private there,
// called reflectively). Its static e (createTextFieldValue) is in r0/n0_2/statics.kt.
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PARAMETER_TYPE", "ClassName",
)

package r0

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager

typealias n0_2 = TextFieldSelectionManager

fun TextFieldSelectionManager.n() = value

val TextFieldSelectionManager.c get() = onValueChange

val TextFieldSelectionManager.g get() = clipboard

fun TextFieldSelectionManager.q(state: HandleState) {
    TextFieldSelectionManager::class.java.getDeclaredMethod("setHandleState", HandleState::class.java)
        .apply { isAccessible = true }.invoke(this, state)
}
