// Shim: R8's names for ui.semantics (androidx.compose.ui.semantics), for Kotlin callers:
// a0_2 = SemanticsPropertyReceiver (b = set), y_2.b = contentDescription setter, q_2.a = Modifier.semantics,
// w_2 = SemanticsProperties (z = LinkTestMarker).
package t2

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

typealias a0_2 = SemanticsPropertyReceiver

fun <T> SemanticsPropertyReceiver.b(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

object y_2 {
    @JvmStatic fun b(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }
}

object q_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(modifier: Modifier, properties: Function1<*, *>): Modifier =
        modifier.semantics(properties = properties as SemanticsPropertyReceiver.() -> Unit)
}

object w_2 {
    @JvmField val z: SemanticsPropertyKey<Unit> = SemanticsProperties.LinkTestMarker
}
