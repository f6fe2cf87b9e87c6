/*
 * Runs many different suspend lambdas through one state-machine class. The kind field is fixed at
 * construction and picks which body invokeSuspend runs. The index field records where that body
 * resumes. A caller invokes an instance with a scope argument and a continuation. invoke then
 * calls create, which builds a fresh instance carrying the same captured slots plus the argument,
 * and starts it by calling invokeSuspend with Unit. Each body keeps its captured objects in value,
 * receiver and extra. It sets index before any call that may suspend and returns
 * COROUTINE_SUSPENDED when that call suspends, so the next resume re-enters the same body at the
 * saved label.
 */
package androidx.lifecycle

import android.util.Log
import android.widget.Toast

import java.security.SecureRandom
import java.util.Arrays
import java.util.Base64
import java.util.concurrent.CancellationException

import app.AccountSync
import app.ui.ApiClient
import app.CallbackLambda
import app.ChatItem
import app.ContentLoader
import app.Dimensions
import app.Easings
import app.ImageCache
import app.ImageRef
import app.LoadTask
import app.LookupService
import app.ModelFiles
import app.PromptCatalog
import app.Session
import app.SlotAnimation
import app.SlotState
import app.StateLambda
import app.Strings
import app.SyncState

import actions.ActionNode
import animation.Animatable
import animation.AnimationKt
import animation.AnimationSpec
import animation.SpringSpec
import animation.Transition
import basics.Failure
import basics.Result
import basics.Unit
import basics.INSTANCE
import buffers.BufferPools
import channels.BufferedChannel
import channels.BufferedChannelIterator
import channels.ChannelResult
import channels.ChannelResultClosed
import channels.ProducerCoroutine
import channels.ReceiveChannel
import channels.SendChannel
import channelutils.ChannelKt
import channelutils.ChannelsKt
import clientcalls.ResponseScope
import collections.CollectionsKt
import contexts.Continuation
import coroutines.BuildersKt
import coroutines.CancellableContinuationImpl
import coroutines.CoroutineScope
import coroutines.CoroutineStart
import coroutines.Dispatchers
import coroutines.DisposableHandle
import coroutines.Job
import coroutines.JobImpl
import coroutines.JobSupport
import credentials.GetCredentialCancellationException
import credentials.GetCredentialException
import credentials.NoCredentialException
import drawing.DrawTarget
import engines.HttpClientEngineCapabilityKt
import flowinternal.ChannelFlow
import flowinternal.ChannelFlowLambda
import flows.FlowCollector
import flows.FlowKt
import functions.Function2
import geometry.RectSource
import gestures.ContentInViewNode
import gestures.DefaultScrollableState
import gestures.NestedScrollScope
import gestures.Request
import gestures.ScrollBlock
import gestures.ScrollScope
import gestures.ScrollingLogic
import googleid.GoogleIdRequest
import googleid.SignInWithGoogleRequest
import graphics.ImageBitmap
import helpers.LoggingKt
import helpers.RangesKt
import interactions.CancelInteraction
import interactions.MutableInteractionSource
import interactions.ReleaseInteraction
import interception.IntrinsicsKt
import intrinsics.CoroutineSingletons
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteReadChannelOperationsKt
import io.ktor.utils.io.ChannelCopier
import io.ktor.utils.io.SourceAdapter
import io.ktor.utils.io.WriterScope
import io.ktor.websocket.DefaultWebSocketSession
import lambdas.SuspendLambda
import layout.NodeCoordinator
import app.functions.LazyListState
import material.AnimateScopeTask
import material.FrameCallback
import material.StateCollector
import mutation.MutateWithTask
import mutators.MutatePriority
import network.HttpResult
import nodes.AnimationBlock
import nodes.AnimationNode
import platform.GlobalSnapshotManager
import pools.ObjectPool
import relocation.BoundsProvider
import relocation.BringIntoViewResponderNode
import requests.HttpRequestBuilder
import runtime.ProduceStateScope
import runtime.ProduceStateScopeImpl
import runtime.SnapshotMutableState
import runtime.SnapshotStateKt
import runtime.State
import shapes.Rect
import signin.GoogleSignIn
import snapshots.SnapshotKt
import snapshots.SnapshotStateList
import statereaders.StateReader
import stdlib.StdlibKt
import steps.NodeAction
import strings.StringsKt
import sync.Mutex
import timeouts.HttpRequestTimeoutException
import timeouts.HttpTimeoutCapability
import timeouts.HttpTimeoutConfig
import timeouts.HttpTimeoutKt
import transitions.ValueCollector
import urlformat.URLBuilderKt

import kotlin.jvm.functions.Function0
import pb.join
import rb.send
import sb.collect

/**
 * Several suspend lambdas sharing one class; [kind] selects the body that runs.
 */
class CoroutineTaskRunner : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Read by create, invoke and invokeSuspend to pick a body. The secondary constructors take it
     * as their last argument, and the lifecycle constructor sets it to 0.
     */
    @JvmField
    val kind: Int

    /**
     * Second captured slot. In kind 18 the body overwrites it with the channel iterator, so the
     * loop can pick the iterator up again after a suspended hasNext.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Third captured slot, set once in every constructor and never reassigned. Bodies cast it to
     * the block, node, flow, handle, session or element they act on.
     */
    @JvmField
    val extra: Any?

    @JvmField
    var value: Any? = null

    /**
     * Resume label. 0 means first entry, and each body writes the next label before a call that
     * may suspend. Any label a body does not handle throws the IllegalStateException about resume
     * before invoke.
     */
    @JvmField
    var index: Int = 0

    /**
     * Kind 0 captures a Lifecycle and a block. value stays null here and is filled with the scope
     * argument by create.
     */
    constructor(lifecycle: Lifecycle, block: Function2<Any?, Any?, Any?>, completion: Continuation<*>?) : super(2, completion) {
        kind = 0
        val state = LifecycleState.DESTROYED
        receiver = lifecycle
        extra = block
    }

    /**
     * Body of kind 24. It emits the CancelInteraction from receiver into the
     * MutableInteractionSource in value, then disposes the optional handle in extra once the emit
     * has completed. Disposal is reached on the direct path and after a resume at label 1. It is
     * not reached when emit fails, because throwOnFailure rethrows first.
     */
    private fun emitCancelAndDispose(result: Any?): Any? {
        val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        when (index) {
            0 -> {
                StdlibKt.throwOnFailure(result)
                val source = value as MutableInteractionSource
                val interaction = receiver as CancelInteraction
                index = 1
                // The label is set to 1 before emitting, so a resume after suspension goes
                // straight to disposal.
                if (source.emit(interaction, this) === suspended) {
                    return suspended
                }
            }
            1 -> StdlibKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null handle is accepted and simply skips disposal.
        val handle = extra as DisposableHandle?
        if (handle != null) {
            handle.dispose()
        }
        return Unit.INSTANCE
    }

    /**
     * Body of kind 25. It starts a producer coroutine that runs the ChannelFlow into a new
     * channel, then forwards the elements to the collector in receiver through emitAllImpl. The
     * producer context combines the scope in value with the flow's own context.
     */
    private fun collectChannelFlow(result: Any?): Any? {
        val scope = value as CoroutineScope?
        val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        val done: Any? = Unit.INSTANCE
        when (index) {
            0 -> {}
            1 -> {
                StdlibKt.throwOnFailure(result)
                return done
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Only the first entry reaches this point. Label 1 has already returned Unit above.
        StdlibKt.throwOnFailure(result)
        val collector = receiver as FlowCollector
        val flow = extra as ChannelFlow
        val context = flow.context
        val capacity = flow.capacity
        // A capacity of -3 becomes -2 for the producer channel; any other capacity passes through
        // unchanged. For example, 64 stays 64.
        val producerCapacity = if (capacity == -3) -2 else capacity
        val overflow = flow.onBufferOverflow
        val start = CoroutineStart.ATOMIC
        val block = ChannelFlowLambda(flow, null, 0)
        val channel = ChannelKt.Channel(producerCapacity, 4, overflow)
        val producerContext = BuildersKt.newCoroutineContext(scope, context)
        // ATOMIC start means the producer cannot be cancelled before it begins running. The same
        // object is later handed to emitAllImpl as the source to drain.
        val producer = ProducerCoroutine(producerContext, channel, true, true)
        producer.start(start, producer, block)
        // value is cleared before suspending, so the scope is not kept across the suspension.
        // Label 1 then only checks the result and returns Unit.
        value = null
        index = 1
        val emitted = FlowKt.emitAllImpl(collector, producer, true, this)
        // Any non-suspended result of emitAllImpl is treated as Unit. Only COROUTINE_SUSPENDED is
        // passed up to the caller.
        if ((if (emitted !== suspended) done else emitted) === suspended) {
            return suspended
        }
        return done
    }

    /**
     * Body of kind 27. It runs the block in extra under the scroll mutex of the
     * DefaultScrollableState in value, using the MutatePriority from receiver. The block is
     * wrapped in a kind 26 runner, so the scrolling flag is set around it.
     */
    private fun scrollWithMutex(result: Any?): Any? {
        val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        when (index) {
            0 -> {
                StdlibKt.throwOnFailure(result)
                val state = value as DefaultScrollableState
                val mutex = state.scrollMutex
                val scrollScope = state.scrollScope
                val priority = receiver as MutatePriority
                // Built with a null completion, this runner acts as a template. Invoking it goes
                // through create, which copies the state and block into a fresh runnable instance.
                val block = CoroutineTaskRunner(state, extra as Function2<Any?, Any?, Any?>, null, 26)
                index = 1
                // coroutineScope suspends until the mutate task and its children finish. A resume
                // at label 1 then returns Unit.
                if (BuildersKt.coroutineScope(MutateWithTask(priority, mutex, block, scrollScope, null), this) === suspended) {
                    return suspended
                }
            }
            1 -> StdlibKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit.INSTANCE
    }

    /**
     * Body of kind 26. It sets the state's isScrollingState to true and runs the block in extra
     * with the ScrollScope from value. It sets the flag back to false on normal return and on
     * every failure, whether thrown while starting the block or delivered on resume.
     */
    private fun runScrollBlock(result: Any?): Any? {
        val scrolling = (receiver as DefaultScrollableState).isScrollingState
        val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = index
        if (label == 0) {
            StdlibKt.throwOnFailure(result)
            val scope = value as ScrollScope
            scrolling.setValue(true)
            try {
                val block = extra as Function2<Any?, Any?, Any?>
                index = 1
                if (block.invoke(scope, this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                // The flag is reset before rethrowing, so a failed or cancelled scroll does not
                // leave the scrolling flag at true.
                scrolling.setValue(false)
                throw e
            }
        } else if (label == 1) {
            // A failure delivered on resume arrives here as result. It also resets the flag before
            // propagating.
            try {
                StdlibKt.throwOnFailure(result)
            } catch (e: Throwable) {
                scrolling.setValue(false)
                throw e
            }
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        scrolling.setValue(false)
        return Unit.INSTANCE
    }

    /**
     * Body of kind 28. It calls the ScrollBlock from receiver with a callback built from the
     * NestedScrollScope in value and the ScrollingLogic in extra. It finishes with Unit once that
     * block returns.
     */
    private fun dragWithNestedScope(result: Any?): Any? {
        val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        when (index) {
            0 -> {
                StdlibKt.throwOnFailure(result)
                val nestedScope = value as NestedScrollScope
                val dragBlock = receiver as ScrollBlock
                val logic = extra as ScrollingLogic
                val callback = CallbackLambda(17, nestedScope, logic)
                index = 1
                if (dragBlock.invoke(callback, this) === suspended) {
                    return suspended
                }
            }
            1 -> StdlibKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit.INSTANCE
    }

    /**
     * Builds the instance that actually runs by copying the captured slots through the matching
     * constructor. Kinds whose body reads its scope from value (0, 3, 19, 20, 21, 22, 25, 26, 28
     * and the default) also store the argument in value. Kinds 1, 2, 4, 5, 9, 23, 24 and 27 keep
     * their captured value and ignore the argument. Kind 17 ignores it too. Any kind not listed is
     * rebuilt as kind 29.
     */
    override fun create(argument: Any?, completion: Continuation<*>): Continuation<*> {
        when (kind) {
            0 -> {
                val lifecycle = receiver as Lifecycle
                val state = LifecycleState.DESTROYED
                val task = CoroutineTaskRunner(lifecycle, extra as Function2<Any?, Any?, Any?>, completion)
                task.value = argument
                return task
            }
            // The three-slot constructor copies value, receiver and extra in order, so the
            // argument is dropped for this kind.
            1 -> return CoroutineTaskRunner(value, receiver, extra, completion, 1)
            2 -> return CoroutineTaskRunner(value, receiver, extra, completion, 2)
            3 -> {
                val task = CoroutineTaskRunner(receiver, extra, completion, 3)
                task.value = argument
                return task
            }
            4 -> return CoroutineTaskRunner(value, receiver, extra, completion, 4)
            5 -> return CoroutineTaskRunner(value, receiver, extra, completion, 5)
            9 -> return CoroutineTaskRunner(value, receiver, extra, completion, 9)
            // Kind 17 keeps receiver and extra. value stays null until the body stores a failure
            // in it.
            17 -> return CoroutineTaskRunner(receiver, extra, completion, 17)
            // Kind 18 needs only the channel in extra. Its body later fills receiver and value
            // with the iterator and the channel.
            18 -> return CoroutineTaskRunner(extra, completion, 18)
            19 -> {
                val task = CoroutineTaskRunner(receiver, extra, completion, 19)
                task.value = argument
                return task
            }
            20 -> {
                val task = CoroutineTaskRunner(receiver, extra, completion, 20)
                task.value = argument
                return task
            }
            21 -> {
                val task = CoroutineTaskRunner(receiver, extra, completion, 21)
                task.value = argument
                return task
            }
            22 -> {
                val task = CoroutineTaskRunner(receiver, extra, completion, 22)
                task.value = argument
                return task
            }
            23 -> return CoroutineTaskRunner(value, receiver, extra, completion, 23)
            24 -> return CoroutineTaskRunner(value, receiver, extra, completion, 24)
            25 -> {
                val task = CoroutineTaskRunner(receiver, extra, completion, 25)
                task.value = argument
                return task
            }
            26 -> {
                val task = CoroutineTaskRunner(receiver, extra, completion, 26)
                task.value = argument
                return task
            }
            27 -> return CoroutineTaskRunner(value, receiver, extra, completion, 27)
            28 -> {
                val task = CoroutineTaskRunner(receiver, extra, completion, 28)
                task.value = argument
                return task
            }
            else -> {
                val task = CoroutineTaskRunner(receiver, extra, completion, 29)
                task.value = argument
                return task
            }
        }
    }

    /**
     * Entry point used by callers. Each branch casts the first argument to the scope type that
     * kind expects, builds a fresh instance with create and starts it with Unit as the first
     * result. The casts are nullable, so a null argument reaches create unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            1 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            2 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            3 -> return (create(p1 as WriterScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            4 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            5 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            9 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            17 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            18 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            19 -> return (create(p1 as WriterScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            20 -> return (create(p1 as ProduceStateScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            21 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            22 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            23 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            24 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            25 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            26 -> return (create(p1 as ScrollScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            27 -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            28 -> return (create(p1 as NestedScrollScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
            else -> return (create(p1 as ScrollScope?, p2 as Continuation<*>) as CoroutineTaskRunner).invokeSuspend(Unit.INSTANCE)
        }
    }

    /**
     * Dispatches on kind to the matching body. A finished body returns Unit, except kind 22, which
     * returns a ChannelResult. A body returns COROUTINE_SUSPENDED when a call inside it suspended,
     * and the runtime then calls this method again with that call's result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var failure: GetCredentialException? = null
        when (kind) {
            0 -> {
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                when (index) {
                    0 -> {
                        StdlibKt.throwOnFailure(result)
                        val scope = value as CoroutineScope
                        val scheduler = Dispatchers.Default
                        // The block runs on the immediate main dispatcher through withContext.
                        // This body therefore suspends until that block finishes and then returns
                        // Unit.
                        val dispatcher = MainDispatcherLoader.dispatcher.immediate
                        val lifecycle = receiver as Lifecycle
                        val state = LifecycleState.DESTROYED
                        // RepeatOnLifecycleBlock is given the lifecycle, the caller's scope from
                        // value and the user block from extra.
                        val block = RepeatOnLifecycleBlock(lifecycle, scope, extra as Function2<Any?, Any?, Any?>, null)
                        index = 1
                        if (BuildersKt.withContext(dispatcher, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> StdlibKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit.INSTANCE
            }
            // Kind 1 animates the node's animatable to 0 with the AnimationSpec from receiver,
            // passing an AnimationBlock built from the DrawTarget in extra. On success it sets
            // animationDone to true. setAnimating(false) runs on both success and failure.
            1 -> {
                val node = value as AnimationNode
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = index
                // The label is validated before the try. An unknown label therefore throws without
                // touching the node's animating flag.
                if (label == 0) {
                    StdlibKt.throwOnFailure(result)
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (label == 0) {
                        val animatable = node.animatable
                        val target = 0.0f
                        val spec = receiver as AnimationSpec
                        val drawTarget = extra as DrawTarget
                        val block = AnimationBlock(drawTarget, node, 1)
                        index = 1
                        if (Animatable.animateTo(animatable, target, spec, block, this, 4) === suspended) {
                            return suspended
                        }
                    } else {
                        StdlibKt.throwOnFailure(result)
                    }
                    // Reached only after animateTo has returned, either directly or on a resume at
                    // label 1.
                    node.animationDone.setValue(true)
                } catch (e: Throwable) {
                    val flags = AnimationNode.flags
                    node.setAnimating(false)
                    throw e
                }
                node.setAnimating(false)
                return Unit.INSTANCE
            }
            // Kind 2 queues a bring-into-view request on the responder's content node and suspends
            // until the request's continuation is resumed or cancelled. If the bounds are null or
            // already fully visible, it returns Unit at once.
            2 -> {
                var outcome: Any? = Unit.INSTANCE
                val responderNode = value as BringIntoViewResponderNode
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                when (index) {
                    0 -> {
                        StdlibKt.throwOnFailure(result)
                        val contentNode = responderNode.responder
                        val boundsProvider = BoundsProvider(responderNode, receiver as NodeCoordinator, extra as RectSource)
                        // index is set before the bounds check, so a resume always lands on label
                        // 1 whichever path suspended.
                        index = 1
                        val bounds = boundsProvider.invoke() as Rect?
                        var requestResult: Any?
                        if (bounds != null && !ContentInViewNode.isMaxVisible(contentNode, bounds, 0L, 0L, 3)) {
                            // This cancellable continuation is stored in the Request, which lets
                            // the queue resume or cancel this coroutine later.
                            val continuation = CancellableContinuationImpl(1, IntrinsicsKt.intercepted(this))
                            continuation.initCancellability()
                            val request = Request(boundsProvider, continuation)
                            val queue = contentNode.bringIntoViewRequests
                            val requests = queue.requests
                            // The bounds are read a second time. If they are now null, the
                            // continuation is resumed with Unit straight away and nothing is
                            // queued.
                            val currentBounds = boundsProvider.invoke() as Rect?
                            if (currentBounds == null) {
                                continuation.resumeWith(outcome)
                            } else {
                                continuation.invokeOnCancellation(CallbackLambda(16, queue, request))
                                // The scan walks the existing requests from last to first,
                                // comparing each one's current bounds with the new bounds.
                                val range = RangesKt.until(0, requests.size)
                                val first = range.first
                                var position = range.last
                                var inserted = false
                                if (first <= position) {
                                    while (true) {
                                        // Each request's bounds are read again through its
                                        // provider. A request whose bounds are now null is skipped
                                        // without comparison.
                                        val existing = (requests.content[position] as Request).currentBounds.invoke() as Rect?
                                        if (existing != null) {
                                            val intersection = currentBounds.intersect(existing)
                                            // If the new bounds lie inside an existing request's
                                            // bounds, the new request goes right after it and the
                                            // scan stops. For example, with existing (0,0,100,100)
                                            // and new (10,10,20,20), the intersection equals the
                                            // new rectangle, so the new request is inserted at
                                            // position + 1.
                                            if (intersection == currentBounds) {
                                                requests.add(position + 1, request)
                                                inserted = true
                                                break
                                            }
                                            // If the new bounds contain the existing ones, nothing
                                            // is cancelled and the scan continues. Otherwise every
                                            // request from this position to the end is cancelled.
                                            // For example, with existing (0,0,50,50) and new
                                            // (40,40,100,100), the intersection (40,40,50,50)
                                            // matches neither rectangle, so the existing request
                                            // is cancelled.
                                            if (intersection != existing) {
                                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var last = requests.size - 1
                                                if (position <= last) {
                                                    while (true) {
                                                        (requests.content[last] as Request).continuation.cancel(cause)
                                                        if (last == position) {
                                                            break
                                                        }
                                                        last--
                                                    }
                                                }
                                            }
                                        }
                                        if (position == first) {
                                            break
                                        }
                                        position--
                                    }
                                }
                                // With no containing request found, or an empty queue, the request
                                // goes to the front.
                                if (!inserted) {
                                    requests.add(0, request)
                                }
                                if (!contentNode.isAnimationRunning) {
                                    contentNode.launchAnimation(0L)
                                }
                            }
                            // getResult gives COROUTINE_SUSPENDED while the request is pending.
                            // Any other value means the request already completed, and it is
                            // mapped to Unit.
                            requestResult = continuation.getResult()
                            if (requestResult !== CoroutineSingletons.COROUTINE_SUSPENDED) {
                                requestResult = outcome
                            }
                        } else {
                            requestResult = outcome
                        }
                        if (requestResult === suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> StdlibKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            // Kind 3 copies the ByteReadChannel in receiver into the writer's channel with
            // Long.MAX_VALUE as the limit. If the copy fails, it cancels the ResponseScope in
            // extra: a CancellationException is passed on as is, and any other error is wrapped
            // with the message Receive failed. The throwable is rethrown either way.
            3 -> {
                val scope = extra as ResponseScope
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = index
                if (label == 0) {
                    StdlibKt.throwOnFailure(result)
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val copied: Any?
                    if (label == 0) {
                        val writer = value as WriterScope
                        val source = receiver as ByteReadChannel
                        val channel = writer.channel
                        index = 1
                        // copyTo yields the number of bytes copied. Below it is converted to Long
                        // and not used further.
                        copied = ByteReadChannelOperationsKt.copyTo(source, channel, Long.MAX_VALUE, this)
                        if (copied === suspended) {
                            return suspended
                        }
                    } else {
                        StdlibKt.throwOnFailure(result)
                        copied = result
                    }
                    (copied as Number).toLong()
                } catch (e: CancellationException) {
                    BuildersKt.cancel(scope, e)
                    throw e
                } catch (e: Throwable) {
                    BuildersKt.cancel(scope, BuildersKt.CancellationException("Receive failed", e))
                    throw e
                }
                return Unit.INSTANCE
            }
            // Kind 4 waits for the delay in value, given in milliseconds as delay expects. It then
            // builds an HttpRequestTimeoutException naming the request URL, logs it at trace level
            // and cancels the job in extra with it as the cause.
            4 -> {
                val request = receiver as HttpRequestBuilder
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                when (index) {
                    0 -> {
                        StdlibKt.throwOnFailure(result)
                        val timeout = value as Long
                        index = 1
                        if (BuildersKt.delay(timeout, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> StdlibKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val url = request.url
                url.applyOrigin()
                // The URL text for the exception is rendered into a StringBuilder that starts with
                // capacity 256.
                val builder = StringBuilder(256)
                URLBuilderKt.appendTo(url, builder)
                val urlText = builder.toString()
                val capability = HttpTimeoutCapability.INSTANCE
                // The timeout reported in the exception comes from the engine capabilities map in
                // the request attributes. If the map or its timeout entry is missing, null is
                // passed instead.
                val capabilities = request.attributes.getOrNull(HttpClientEngineCapabilityKt.ENGINE_CAPABILITIES_KEY) as Map<*, *>?
                val config = (if (capabilities != null) capabilities[capability] else null) as HttpTimeoutConfig?
                val cause: Throwable = HttpRequestTimeoutException(urlText, config?.requestTimeoutMillis, null)
                val logger = HttpTimeoutKt.LOGGER
                if (LoggingKt.isTraceEnabled(logger)) {
                    logger.trace("Request timeout: $url")
                }
                val job = extra as JobSupport
                val message = cause.message
                // message!! requires the exception built above to carry a message.
                job.cancel(BuildersKt.CancellationException(message!!, cause))
                return Unit.INSTANCE
            }
            // Kind 5 joins the job in value, then the job in receiver. Only after both have
            // completed does it cancel the sessionJob of the DefaultWebSocketSession in extra.
            // Labels 1 and 2 are the resume points after the first and second join.
            5 -> {
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                when (index) {
                    0 -> {
                        StdlibKt.throwOnFailure(result)
                        val first: Job = value as JobImpl
                        index = 1
                        if (first.join(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> StdlibKt.throwOnFailure(result)
                    // Resuming after the second join skips straight to cancelling the session job.
                    2 -> {
                        StdlibKt.throwOnFailure(result)
                        (extra as DefaultWebSocketSession).sessionJob.cancel(null)
                        return Unit.INSTANCE
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val second: Job = receiver as JobImpl
                index = 2
                if (second.join(this) === suspended) {
                    return suspended
                }
                (extra as DefaultWebSocketSession).sessionJob.cancel(null)
                return Unit.INSTANCE
            }
            // Kind 9 animates the Animatable in value to 0 with the SpringSpec from receiver. Once
            // the animation finishes it calls the Function0 in extra. If the animation throws, the
            // function is not called.
            9 -> {
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                when (index) {
                    0 -> {
                        StdlibKt.throwOnFailure(result)
                        val animatable = value as Animatable
                        val target = 0.0f
                        val spec = receiver as SpringSpec
                        index = 1
                        if (Animatable.animateTo(animatable, target, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> StdlibKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (extra as Function0<*>).invoke()
                return Unit.INSTANCE
            }
            // Kind 17 runs the node's optional onStart, then the NodeAction in extra on the node,
            // then the optional onFinish. onFinish also runs when onStart or the action throws;
            // the failure is saved in value under label 4 and rethrown afterwards. Label 3 marks
            // the normal finish.
            17 -> {
                val done: Any? = Unit.INSTANCE
                val node = receiver as ActionNode
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = index
                when (label) {
                    0, 1, 2 -> {}
                    3 -> {
                        StdlibKt.throwOnFailure(result)
                        return done
                    }
                    4 -> {
                        val failed = value as Throwable
                        StdlibKt.throwOnFailure(result)
                        throw failed
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Only the first entry checks result here. Labels 1 and 2 check it inside the try,
                // so a failure in onStart or the action still reaches onFinish.
                if (label == 0) {
                    StdlibKt.throwOnFailure(result)
                }
                try {
                    if (label != 2) {
                        if (label == 0) {
                            val onStart = node.onStart
                            if (onStart != null) {
                                index = 1
                                if (onStart.invoke(this) === suspended) {
                                    return suspended
                                }
                            }
                        } else {
                            StdlibKt.throwOnFailure(result)
                        }
                        val action = extra as NodeAction
                        index = 2
                        if (action.run(node, this) === suspended) {
                            return suspended
                        }
                    } else {
                        StdlibKt.throwOnFailure(result)
                    }
                } catch (failed: Throwable) {
                    val onFinish = node.onFinish
                    if (onFinish != null) {
                        // The failure is kept in value, so a resume at label 4 can rethrow the
                        // same throwable.
                        value = failed
                        index = 4
                        onFinish.invoke(this)
                        if (done === suspended) {
                            return suspended
                        }
                    }
                    throw failed
                }
                val onFinish = node.onFinish
                if (onFinish == null) {
                    return done
                }
                // With label 3 set, a resume only checks the result and returns Unit.
                index = 3
                onFinish.invoke(this)
                if (done !== suspended) {
                    return done
                }
                return suspended
            }
            // Kind 18 reads Unit signals from the BufferedChannel in extra until the channel
            // closes. For each signal it clears GlobalSnapshotManager.sent and, if the global
            // snapshot has modified objects, advances the global snapshot. On normal end the
            // channel is cancelled without a cause. On failure, cancelConsumed receives the
            // throwable before it is rethrown.
            18 -> {
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = index
                val channel: ReceiveChannel
                val iterator: BufferedChannelIterator
                if (label == 0) {
                    StdlibKt.throwOnFailure(result)
                    val source = extra as BufferedChannel
                    channel = source
                    iterator = BufferedChannelIterator(source)
                } else if (label == 1) {
                    iterator = receiver as BufferedChannelIterator
                    channel = value as ReceiveChannel
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    var hasNext: Any?
                    if (label == 0) {
                        // The channel and iterator are stored before every hasNext, so a resume at
                        // label 1 can rebuild its locals from receiver and value.
                        value = channel
                        receiver = iterator
                        index = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    } else {
                        StdlibKt.throwOnFailure(result)
                        hasNext = result
                    }
                    while (hasNext as Boolean) {
                        // next() returns the Unit signal that hasNext made available; the value
                        // itself is not used.
                        iterator.next() as Unit
                        GlobalSnapshotManager.sent.set(false)
                        val lock = SnapshotKt.lock
                        // The modified set is read under SnapshotKt.lock, and the advance happens
                        // after the lock is released. A null or empty set gives 0, and the advance
                        // is skipped.
                        val pending = synchronized(lock) {
                            val modified = SnapshotKt.globalSnapshot.modified
                            if (modified != null && modified.isNotEmpty()) 1 else 0
                        }
                        if (pending != 0) {
                            SnapshotKt.advanceGlobalSnapshot()
                        }
                        value = channel
                        receiver = iterator
                        index = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    ChannelsKt.cancelConsumed(channel, e)
                    throw e
                }
                // Reached once hasNext returns false, meaning the channel is closed and all its
                // signals have been handled.
                channel.cancel(null)
                return Unit.INSTANCE
            }
            // Kind 19 copies from the SourceAdapter in extra into the writer's channel with a
            // ChannelCopier using the ObjectPool from receiver. It then flushes and closes that
            // channel. value keeps the writer across the copy suspension and is cleared before the
            // flush.
            19 -> {
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                val writer: WriterScope
                when (index) {
                    0 -> {
                        StdlibKt.throwOnFailure(result)
                        writer = value as WriterScope
                        val pool = receiver as ObjectPool
                        val source = extra as SourceAdapter
                        val channel = writer.channel
                        value = writer
                        index = 1
                        val defaultPool = BufferPools.DEFAULT
                        if (ChannelCopier(source, pool, channel, 8193L).copy(true, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        writer = value as WriterScope
                        StdlibKt.throwOnFailure(result)
                    }
                    2 -> {
                        StdlibKt.throwOnFailure(result)
                        return Unit.INSTANCE
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val channel = writer.channel
                value = null
                index = 2
                // The cast requires the writer's channel to be a ByteChannel. Label 2 then only
                // checks the result and returns Unit.
                if ((channel as ByteChannel).flushAndClose(this) === suspended) {
                    return suspended
                }
                return Unit.INSTANCE
            }
            // Kind 20 collects a snapshot flow built from the Transition in receiver. The
            // collector is a ValueCollector given the produce-state scope, the transition and the
            // mutable state in extra. The body returns only when that collection ends.
            20 -> {
                val transition = receiver as Transition
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                when (index) {
                    0 -> {
                        StdlibKt.throwOnFailure(result)
                        val scope = value as ProduceStateScope
                        val flow = SnapshotStateKt.snapshotFlow(StateReader(18, transition))
                        val collector = ValueCollector(scope, transition, extra as SnapshotMutableState, 0)
                        index = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> StdlibKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit.INSTANCE
            }
            // Kind 21 collects a snapshot flow of the State in receiver into a StateCollector that
            // holds the Animatable in extra and the scope from value.
            21 -> {
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                when (index) {
                    0 -> {
                        StdlibKt.throwOnFailure(result)
                        val scope = value as CoroutineScope
                        val state = receiver as State
                        val flow = SnapshotStateKt.snapshotFlow(StateLambda(state, 5))
                        val collector = StateCollector(3, extra as Animatable, scope)
                        index = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> StdlibKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit.INSTANCE
            }
            // Kind 22 sends the element in extra to the SendChannel in receiver and wraps the
            // outcome in a ChannelResult. Success holds Unit. Any throwable, whether thrown while
            // starting send or delivered on resume, becomes a closed result carrying that
            // throwable instead of being rethrown.
            22 -> {
                var outcome: Any? = Unit.INSTANCE
                val scope = value as CoroutineScope?
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = index
                // The label check sits outside the try, so an unknown label still throws rather
                // than becoming a closed result.
                if (label == 0) {
                    StdlibKt.throwOnFailure(result)
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val sendResult: Any? = try {
                    if (label == 0) {
                        val channel = receiver as SendChannel
                        val element = extra
                        // value is cleared before suspending, since only the first entry reads it.
                        value = null
                        index = 1
                        if (channel.send(this, element) === suspended) {
                            return suspended
                        }
                    } else {
                        StdlibKt.throwOnFailure(result)
                    }
                    outcome
                } catch (e: Throwable) {
                    StdlibKt.createFailure(e)
                }
                // createFailure wraps the throwable in a Failure. That is how a failed send is
                // told apart from the Unit success value here.
                if (sendResult is Failure) {
                    val cause = Result.exceptionOrNull(sendResult)
                    outcome = ChannelResultClosed(cause)
                }
                return ChannelResult(outcome)
            }
            // Kind 23 emits the ReleaseInteraction from receiver into the source in value. Like
            // kind 24, it disposes the optional handle in extra only after the emit completes.
            23 -> {
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                when (index) {
                    0 -> {
                        StdlibKt.throwOnFailure(result)
                        val source = value as MutableInteractionSource
                        val interaction = receiver as ReleaseInteraction
                        index = 1
                        if (source.emit(interaction, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> StdlibKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val handle = extra as DisposableHandle?
                if (handle != null) {
                    handle.dispose()
                }
                return Unit.INSTANCE
            }
            // Kinds 24 to 28 are handled by the private helpers above, which use the same label
            // scheme.
            24 -> return emitCancelAndDispose(result)
            25 -> return collectChannelFlow(result)
            26 -> return runScrollBlock(result)
            27 -> return scrollWithMutex(result)
            28 -> return dragWithNestedScope(result)
            else -> {
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                when (index) {
                    0 -> {
                        StdlibKt.throwOnFailure(result)
                        val scope = value as ScrollScope
                        val logic = receiver as ScrollingLogic
                        // Assigned before the block starts and never cleared afterwards, so the
                        // logic keeps the last scope passed in.
                        logic.outerScrollScope = scope
                        val block = extra as Function2<Any?, Any?, Any?>
                        val nestedScope = logic.nestedScrollScope
                        index = 1
                        if (block.invoke(nestedScope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> StdlibKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit.INSTANCE
            }
        }
    }

    /**
     * Single-slot form used by kind 18, where only extra is captured. receiver and value start
     * null.
     */
    constructor(first: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        extra = first
    }

    /**
     * Two-slot form filling receiver and extra. value starts null, for create to fill with the
     * argument or for the body to set itself.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        receiver = first
        extra = second
    }

    /**
     * Three-slot form for kinds whose body reads a captured object from value, such as the node in
     * kind 1 or the first job in kind 5.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        value = first
        receiver = second
        extra = third
    }
}
