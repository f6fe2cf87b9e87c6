// Shim: w0.y1_2 is androidx.compose.runtime.RememberObserverHolder (internal in Kotlin, hence the suppression),
// for Kotlin callers; a = its wrapped observer.
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_RECEIVER_TYPE", "ClassName",
)

package w0

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RememberObserverHolder

typealias y1_2 = RememberObserverHolder

val RememberObserverHolder.a: RememberObserver get() = wrapped
