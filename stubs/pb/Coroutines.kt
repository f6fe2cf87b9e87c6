// Shims: R8-minified names of kotlinx.coroutines types for Kotlin callers (typealiases), and their minified
// members as extensions. pb.m1_2 is the launched coroutine's class (JobSupport), seen here as its Job; so is
// pb.f1_2 (JobSupport, where R8 devirtualized cancel and join). pb.a1_2 is JobImpl (internal), the result of
// Job(parent), seen as its CompletableJob (pb.n_2). Members that suspend take the caller's continuation.
@file:Suppress("ClassName")
@file:OptIn(InternalCoroutinesApi::class)

package pb

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.util.concurrent.CancellationException

typealias w_2 = CoroutineScope
typealias y0_2 = Job
typealias m1_2 = Job
typealias f1_2 = Job
typealias n_2 = CompletableJob
typealias a1_2 = CompletableJob
typealias s_2 = CoroutineDispatcher

fun a1_2(parent: Job?): CompletableJob = Job(parent)

/** Dispatchers (its fields made static): a = Default, its first field. */
object i0_2 {
    val a: CoroutineDispatcher get() = Dispatchers.Default
}

fun CoroutineScope.a(): CoroutineContext = coroutineContext

fun Job.e(cause: CancellationException?) = cancel(cause)

/** isActive, under R8's name. */
fun Job.b(): Boolean = isActive

fun Job.D(): CancellationException = getCancellationException()

/** isCancelled under its JVM getter name, as the decompiler wrote it. */
fun Job.isCancelled(): Boolean = isCancelled

/** join(), with the caller's continuation: COROUTINE_SUSPENDED or Unit. */
fun Job.n(continuation: Continuation<Any?>): Any? = Job::join.startCoroutineUninterceptedOrReturn(this, continuation)

/** join() under its own name, as the tree's human-named callers write it with the continuation. */
fun Job.join(continuation: Continuation<Any?>): Any? = n(continuation)

fun CompletableJob.q0(): Boolean = complete()
