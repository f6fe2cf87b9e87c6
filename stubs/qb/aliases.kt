// Shim: qb.d_2 is kotlinx.coroutines.android.HandlerContext, for Kotlin callers; j = its handler
// (private, read reflectively). HandlerContext is internal there, hence the suppression.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "ClassName")

package qb

import android.os.Handler
import kotlinx.coroutines.android.HandlerContext

typealias d_2 = HandlerContext

val HandlerContext.j: Handler
    get() = javaClass.getDeclaredField("handler").apply { isAccessible = true }.get(this) as Handler
