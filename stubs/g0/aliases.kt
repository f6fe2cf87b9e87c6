// Shim: R8's names for androidx.compose.foundation.text, for Kotlin callers: n_2.a = BasicTextField(String)
// (R8 dropped readOnly and interactionSource, defaulted at every call: the mask keeps their bits),
// f1_2(imeAction, mask) = KeyboardOptions with only imeAction given (R8 dropped the always-defaulted
// rest), e1_2(onDone, onSend, mask) = KeyboardActions (the four between always null).
@file:Suppress("ClassName")

package g0

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation

object n_2 {
    @JvmStatic fun a(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int,
        minLines: Int, visualTransformation: VisualTransformation?, onTextLayout: Function1<*, *>?,
        cursorBrush: Brush?, decorationBox: Function3<*, *, *, *>?, composer: Composer, changed: Int, changed1: Int,
        mask: Int,
    ) = TextFields.basicTextField(
        value, onValueChange, modifier, enabled, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines,
        minLines, visualTransformation, onTextLayout, cursorBrush, decorationBox, composer, changed, changed1, mask,
    )
}

// ImeAction by its packed value (0 None, 1 Default, 2 Go, 3 Search, 4 Send, 5 Previous, 6 Next, 7 Done).
private val imeActions = listOf(
    ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous,
    ImeAction.Next, ImeAction.Done,
)

fun f1_2(imeAction: Int, mask: Int): KeyboardOptions =
    if (mask and 8 != 0) KeyboardOptions() else KeyboardOptions(imeAction = imeActions[imeAction])

@Suppress("UNCHECKED_CAST")
fun e1_2(onDone: Function1<*, *>?, onSend: Function1<*, *>?, mask: Int): KeyboardActions = KeyboardActions(
    onDone = if (mask and 1 != 0) null else onDone as (KeyboardActionScope.() -> Unit)?,
    onSend = if (mask and 32 != 0) null else onSend as (KeyboardActionScope.() -> Unit)?,
)
