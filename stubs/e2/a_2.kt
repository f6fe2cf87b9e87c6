// Shim: R8's name for NestedScrollConnection (androidx.compose.ui.input.nestedscroll), for Java
// implementers: m(available, source) = onPreScroll-OzD1aCk with Offset and NestedScrollSource as their
// packed values (a Java class can't name the mangled member). NestedScrollSource's hashCode is its value.
package e2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

interface a_2 : NestedScrollConnection {
    fun m(available: Long, source: Int): Long

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        Offset(m(available.packedValue, source.hashCode()))
}
