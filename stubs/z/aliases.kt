// Shim: R8's names for androidx.compose.foundation.layout types, for Kotlin callers (R8 merged each
// scope interface into its one instance: v_2 Column, o1_2 Row, r_2 Box); on BoxScope, a = align.
package z

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias s_2 = androidx.compose.foundation.layout.BoxWithConstraintsScope

/** BoxWithConstraintsScope b = constraints. */
val androidx.compose.foundation.layout.BoxWithConstraintsScope.b get() = constraints
/** b() = maxWidth, R8's unboxed Dp (BoxConstraintsContent). */
fun androidx.compose.foundation.layout.BoxWithConstraintsScope.b(): Float = maxWidth.value
/** a() = maxHeight (BoxContent). */
fun androidx.compose.foundation.layout.BoxWithConstraintsScope.a(): androidx.compose.ui.unit.Dp = maxHeight
typealias v_2 = androidx.compose.foundation.layout.ColumnScope
typealias o1_2 = androidx.compose.foundation.layout.RowScope
typealias r_2 = BoxScope
/** FlowRow's and FlowColumn's scopes (ComposeLambdaContent's chip rows and today board). */
typealias l0_2 = androidx.compose.foundation.layout.FlowRowScope
typealias q_2 = androidx.compose.foundation.layout.FlowColumnScope

fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)

// On RowScope, a(weight, fill) = Modifier.weight (R8 dropped the constant Modifier receiver).
fun androidx.compose.foundation.layout.RowScope.a(weight: Float, fill: Boolean): Modifier = Modifier.weight(weight, fill)

// m0_2(alignment) = HorizontalAlignElement (internal), the modifier ColumnScope.align builds.
fun m0_2(alignment: Alignment.Horizontal): Modifier = with(Layouts.column) { Modifier.align(alignment) }
