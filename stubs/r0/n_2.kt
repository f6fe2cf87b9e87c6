// Shim: R8's names for foundation's platform selection behaviours (androidx.compose.foundation.text.selection,
// internal there), for Kotlin callers: n_2 = PlatformSelectionBehaviorsImpl (its constructor), p_2 = SelectedTextType.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "ClassName")

package r0

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.SelectedTextType

typealias n_2 = PlatformSelectionBehaviorsImpl
typealias p_2 = SelectedTextType
