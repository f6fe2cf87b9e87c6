// Shim: R8's merged static form of ui.input.nestedscroll's NestedScrollModifierKt, the constant Modifier
// receiver dropped: a = nestedScroll(connection, dispatcher).
package e2

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll

object f_2 {
    @JvmStatic fun a(connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): Modifier = Modifier.nestedScroll(connection, dispatcher)
}
