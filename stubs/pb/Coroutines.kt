// Shims: R8-minified names of kotlinx.coroutines types for Kotlin callers (typealiases), and their minified
// members as extensions. pb.m1_2 is the launched coroutine's class (JobSupport), seen here as its Job.
@file:Suppress("ClassName")
@file:OptIn(InternalCoroutinesApi::class)

package pb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException

typealias w_2 = CoroutineScope
typealias y0_2 = Job
typealias m1_2 = Job

fun CoroutineScope.a(): CoroutineContext = coroutineContext

fun Job.e(cause: CancellationException?) = cancel(cause)

fun Job.D(): CancellationException = getCancellationException()
