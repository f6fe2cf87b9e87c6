package app.dispatch

import copying.CopyOptions
import io.ktor.utils.io.h0_2
import io.ktor.utils.io.m_2
import io.ktor.utils.io.r0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import sources.SourceChannel
import t.c1_2
import t.e1_2
import t.f1_2
import v.k_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import w0.*

// Writes the source into the writer's channel step by step, flushing after each step,
// until the source is closed, the context is no longer active or the step result turns negative.
suspend fun r0_2.copy(source: SourceChannel, context: CoroutineContext, options: CopyOptions) {
    source.use { channel ->
        val readResult = Ref.IntRef()
        // readResult starts at 0, so the loop runs while the channel is open and the context
        // active, and stops once a step stores a negative result.
        while (channel.isOpen && context.isActive && readResult.element >= 0) {
            h0_2.p(h, CopyStep(readResult, channel, options, context, 0))
            (h as m_2).b()
        }
    }
}

// Registers a mutator for the current job, then runs the block under the mutex lock
// and clears the mutator again once the block is done.
suspend fun CoroutineScope.runMutation(
    priority: c1_2,
    mutatorMutex: f1_2,
    block: suspend k_2.() -> Any?,
    receiver: k_2,
): Any? {
    // Requires a Job in the coroutine context; without one this throws.
    val mutator = e1_2(priority, coroutineContext[Job]!!)
    f1_2.a(mutatorMutex, mutator)
    return mutatorMutex.b.withLock {
        try {
            receiver.block()
        } finally {
            // Clears the slot only if it still holds this mutator, leaving one registered later in
            // place.
            mutatorMutex.a.compareAndSet(mutator, null)
        }
    }
}
