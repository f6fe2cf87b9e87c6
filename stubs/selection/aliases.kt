// Shim: the tree's name for foundation's PlatformSelectionBehaviorsImpl (androidx.compose.foundation.text.selection,
// internal there), for Kotlin callers: its context, selected text type and text classification session (private
// there) are read, and the session set, reflectively.
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_RECEIVER_TYPE",
)

package selection

import android.content.Context
import android.view.textclassifier.TextClassifier
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.SelectedTextType

typealias LaunchedEffectScope = PlatformSelectionBehaviorsImpl

private fun field(name: String) = PlatformSelectionBehaviorsImpl::class.java.getDeclaredField(name).apply { isAccessible = true }

val LaunchedEffectScope.context get() = field("context").get(this) as Context

val LaunchedEffectScope.textType get() = field("selectedTextType").get(this) as SelectedTextType

var LaunchedEffectScope.session: TextClassifier?
    get() = field("textClassificationSession").get(this) as TextClassifier?
    set(value) = field("textClassificationSession").set(this, value)
