// Shim: R8's names for androidx.compose.foundation.interaction types (named in the order of the
// originals), for Kotlin callers; a = the start interaction an end interaction carries, i_2() = a new
// MutableInteractionSource, and on it b = tryEmit.
package x

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

typealias a_2 = DragInteraction.Cancel
typealias b_2 = DragInteraction.Start
typealias c_2 = DragInteraction.Stop
typealias d_2 = FocusInteraction.Focus
typealias e_2 = FocusInteraction.Unfocus
typealias f_2 = HoverInteraction.Enter
typealias g_2 = HoverInteraction.Exit
typealias h_2 = androidx.compose.foundation.interaction.Interaction
typealias i_2 = MutableInteractionSource
typealias j_2 = PressInteraction.Cancel
typealias k_2 = PressInteraction.Press
typealias l_2 = PressInteraction.Release
typealias m_2 = PressInteraction

fun i_2(): MutableInteractionSource = MutableInteractionSource()

val DragInteraction.Cancel.a: DragInteraction.Start get() = start
val DragInteraction.Stop.a: DragInteraction.Start get() = start
val FocusInteraction.Unfocus.a: FocusInteraction.Focus get() = focus
val HoverInteraction.Exit.a: HoverInteraction.Enter get() = enter
val PressInteraction.Cancel.a: PressInteraction.Press get() = press
val PressInteraction.Release.a: PressInteraction.Press get() = press

fun MutableInteractionSource.b(interaction: androidx.compose.foundation.interaction.Interaction) = tryEmit(interaction)
