/*
 * Runs one of several unrelated suspend bodies inside a single class, chosen by the code in h and
 * resumed step by step through i. Each constructor records the body code and its captured values
 * in j, k, l and m. create copies those values into a fresh instance and may store the call
 * argument in one slot. invoke runs that copy from its first step. Each body saves what it still
 * needs in j, k and l before any call that can suspend, and reads them back when it resumes.
 * classifySelection at the end builds the body-11 variant and runs it through withContext.
 */
package androidx.lifecycle

import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import app.ActionTarget
import app.AnimationSpecs
import app.ui.ApiClient
import app.ui.isAuthenticated
import app.ui.request
import app.ClassifierTask
import app.CloseAction
import app.Constants
import app.FrameCallback
import app.Locals
import app.MessageRepository
import app.OpenAction
import app.ValueAction
import app.ValueHolder
import app.chat.ui.m1_2
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.jvm.internal.Ref
import m2.u1_2
import w0.n1_2
import w0.r2_2
import w0.*
import a8.*
import pb.*
import e8.*
import sb.collect
import kotlinx.coroutines.withContext
import m2.h
import j2.M

/**
 * Suspend lambda shared by several call sites: [h] selects the body, [i] is the resume label
 * and [j], [k], [l] and [m] hold the captured values and the locals kept across suspensions.
 */
class n0_2 : g8.j_2, p8.m_2 {
    /**
     * Each body starts at step 0 and sets i to the step it will continue from just before a call
     * that may suspend. Any value a body does not handle throws IllegalStateException.
     */
    @JvmField var i: Int = 0
    /**
     * This value is fixed for the instance's life. create reads it to choose which constructor
     * rebuilds the copy, and invokeSuspend reads it to choose the body. Codes without their own
     * branch, including 14, fall to the final else in both.
     */
    @JvmField val h: Int
    /**
     * Slot whose meaning depends on the body: a captured value, the create argument (body 1), or a
     * local kept across a suspension.
     */
    @JvmField var l: Any? = null
    /**
     * m is the only slot that is never reassigned. Its captured value therefore survives every
     * step of a body unchanged.
     */
    @JvmField val m: Any?
    @JvmField var j: Any? = null
    /**
     * Bodies 7, 8 and 13 receive the create argument here. The others use k as a spill slot, for
     * example for a held lock or a nested job.
     */
    @JvmField var k: Any? = null

    /**
     * Two captured values go into l and m, leaving j and k empty. create uses this form for body
     * 10 and then stores the argument in j. The 2 passed to the superclass matches the two
     * parameters of invoke.
     */
    constructor(first: Any?, second: Any?, completion: e8.c_2?, branch: Int) : super(2, completion) {
        h = branch
        l = first
        m = second
    }

    /**
     * Three captured values go into j, l and m. Bodies 8 and 13 use this form, and create then
     * puts the argument into k. The body-14 branch builds its body-13 helper this way, with
     * upstream in j, the shared target in l and its own m.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: e8.c_2?, branch: Int) : super(2, completion) {
        h = branch
        j = first
        l = second
        m = third
    }

    /**
     * The order differs from the other constructors: first goes to k and second to j. create uses
     * this form for bodies 9, 12 and 14, passing the four slots back in that same k, j, l, m order
     * so each value returns to its own slot.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: e8.c_2?,
        branch: Int,
    ) : super(2, completion) {
        h = branch
        k = first
        j = second
        l = third
        m = fourth
    }

    /**
     * Body 7 form: the initializer goes into j, the shared AtomicReference into l and the block
     * into m. create stores the argument, used as the scope, in k.
     */
    constructor(
        initializer: p8.j_2,
        reference: AtomicReference<Any?>,
        block: p8.m_2,
        completion: e8.c_2?,
    ) : super(2, completion) {
        h = 7
        j = initializer
        l = reference
        m = block
    }

    /**
     * Body 1 form: the writer block goes into j and the channel into m. l stays empty until create
     * stores the scope argument there.
     */
    constructor(block: p8.m_2, channel: io.ktor.utils.io.m_2, completion: e8.c_2?) : super(2, completion) {
        h = 1
        j = block
        m = channel
    }

    /**
     * Body 11 form, used by classifySelection. The holder, which supplies the mutex and the cached
     * classifier, goes into m. The block run with the classifier goes into j.
     */
    constructor(holder: r0.n_2, block: p8.m_2, completion: e8.c_2?) : super(2, completion) {
        h = 11
        m = holder
        j = block
    }

    /**
     * Body 0 form: the mutex goes into m and the block into l. Both move to k and j once the body
     * runs.
     */
    constructor(mutex: xb.c_2, block: p8.m_2, completion: e8.c_2?) : super(2, completion) {
        h = 0
        m = mutex
        l = block
    }

    /**
     * create builds a fresh instance that starts at step 0 and carries only the captured values,
     * never the spill values of the instance it was called on. The argument is kept in l for body
     * 1, in k for bodies 7, 8 and 13, and in j for body 10. Bodies 0, 9, 11, 12 and 14 ignore it.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        completion as e8.c_2
        // Any code without its own branch, for example 2 through 6, is rebuilt as body 14.
        when (h) {
            0 -> return n0_2(m as xb.c_2, l as p8.m_2, completion)
            1 -> {
                val lambda = n0_2(j as p8.m_2, m as io.ktor.utils.io.m_2, completion)
                lambda.l = value
                return lambda
            }
            7 -> {
                val lambda = n0_2(j as p8.j_2, l as AtomicReference<Any?>, m as p8.m_2, completion)
                lambda.k = value
                return lambda
            }
            8 -> {
                val lambda = n0_2(j, l, m, completion, 8)
                lambda.k = value
                return lambda
            }
            9 -> return n0_2(k, j, l, m, completion, 9)
            10 -> {
                val lambda = n0_2(l, m, completion, 10)
                lambda.j = value
                return lambda
            }
            11 -> return n0_2(m as r0.n_2, j as p8.m_2, completion)
            12 -> return n0_2(k, j, l, m, completion, 12)
            13 -> {
                val lambda = n0_2(j, l, m, completion, 13)
                lambda.k = value
                return lambda
            }
            else -> return n0_2(k, j, l, m, completion, 14)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Because invoke always works on a new copy, one instance can be invoked several times
        // without its step counter or slots being shared. The first step receives a successful
        // placeholder result.
        val value = (create(p1, p2 as e8.c_2) as n0_2).invokeSuspend(Result.success(a8.d0_2.a))
        // bodies 8 and 10 never complete normally
        return if (h == 8 || h == 10) f8.a_2.COROUTINE_SUSPENDED else value
    }

    public override fun invokeSuspend(resumed: Result<Any?>): Any? {
        // A failed resumption is passed to a.a_2.k, and a successful one gives its value. Each
        // step then passes result to a.a_2.R before using it.
        val result = resumed.exceptionOrNull()?.let { a.a_2.k(it) } ?: resumed.getOrNull()
        val unit = a8.d0_2.a
        val suspended = f8.a_2.COROUTINE_SUSPENDED
        when (h) {
            // Body 0 holds the mutex from m around a nested m0_2 body built from the block. Step 1
            // is the return after the mutex call, and step 2 is the return after the nested body.
            // Every exit after acquisition passes through a lock.f(null) call: on normal
            // completion, on a thrown error in the nested run, and on a failed resumption.
            0 -> {
                lateinit var lock: xb.c_2
                run unlock@{
                    val block: Any?
                    when (i) {
                        0 -> {
                            a.a_2.R(result)
                            val mutex = m as xb.c_2
                            block = this.l
                            // The mutex and the block move into k and j because the step-1
                            // resumption reads them from there. l and m are not consulted after
                            // step 0.
                            this.k = mutex
                            this.j = block
                            i = 1
                            if (mutex.d(this) === suspended) return suspended
                            // This line is reached only when the mutex call did not suspend. The
                            // suspended path restores lock from k in step 1.
                            lock = mutex
                        }
                        1 -> {
                            block = this.j
                            lock = this.k as xb.c_2
                            a.a_2.R(result)
                        }
                        2 -> {
                            lock = this.k as xb.c_2
                            try {
                                a.a_2.R(result)
                                return@unlock
                            } catch (e: Throwable) {
                                lock.f(null)
                                throw e
                            }
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val scopeResult = try {
                        val body = m0_2(block, null, 0)
                        this.k = lock
                        // j is cleared once the block is wrapped in the nested body, so the
                        // instance no longer holds the block while it waits in step 2.
                        this.j = null
                        i = 2
                        pb.y_2.j(body, this)
                    } catch (e: Throwable) {
                        lock.f(null)
                        throw e
                    }
                    if (scopeResult === suspended) return suspended
                }
                // Shared exit for step 2 and for a nested run that did not suspend. Both leave the
                // run block normally and release here exactly once.
                lock.f(null)
                return unit
            }

            1 -> {
                // runs the writer block, then always waits for its job and closes the channel
                val channel = m as io.ktor.utils.io.m_2
                var failure: Throwable? = null
                // Labelled runs model the try/finally paths. On success, q0 is called on the
                // nested job and the channel's c runs in step 3. If the block or the job handling
                // fails, the nested job is passed an error wrapping the failure and the channel's
                // f receives it; the job's n follows in step 4, then c in step 5. If that cleanup
                // throws, the job's n runs in step 6 and c in step 7, and the cleanup error is
                // rethrown.
                run completed@{
                    run cancelled@{
                        var rethrown: Throwable? = null
                        run rethrow@{
                            var closeFailure: Throwable? = null
                            run closeFailed@{
                                var joinFailure: Throwable? = null
                                run joinFailed@{
                                    var job: pb.n_2? = null
                                    lateinit var scope: pb.w_2
                                    var writeFailure: Throwable? = null
                                    run writeFailed@{
                                        var nested: pb.a1_2? = null
                                        run setupFailed@{
                                            when (i) {
                                                0 -> {
                                                    a.a_2.R(result)
                                                    scope = this.l as pb.w_2
                                                    // The nested job is created from the job of the
                                                    // scope's context. Its context is that scope context
                                                    // combined with the nested job, and the writer
                                                    // handed to the block is built from the channel and
                                                    // this context.
                                                    val parent = pb.y_2.p(scope.a())
                                                    nested = pb.a1_2(parent)
                                                    try {
                                                        val block = this.j
                                                        val writerContext = scope.a().q(nested)
                                                        val writer = io.ktor.utils.io.r0_2(channel, writerContext)
                                                        this.l = scope
                                                        // The scope and the nested job are saved in l and k.
                                                        // Step 1 restores both, then continues to the
                                                        // completion path.
                                                        this.k = nested
                                                        i = 1
                                                        if ((block as p8.m_2).invoke(writer, this) === suspended) {
                                                            return suspended
                                                        }
                                                        job = nested
                                                    } catch (e: Throwable) {
                                                        writeFailure = e
                                                        // A failure while starting the block leaves through
                                                        // setupFailed, so the assignment after that run
                                                        // still sets job to the nested job for the cleanup
                                                        // path.
                                                        return@setupFailed
                                                    }
                                                }
                                                1 -> {
                                                    job = this.k as pb.n_2
                                                    scope = this.l as pb.w_2
                                                    try {
                                                        a.a_2.R(result)
                                                    } catch (e: Throwable) {
                                                        writeFailure = e
                                                        // A failure reported on resumption after step 1
                                                        // skips that assignment. This is fine because job
                                                        // was already restored from k.
                                                        return@writeFailed
                                                    }
                                                }
                                                2 -> {
                                                    a.a_2.R(result)
                                                    return@completed
                                                }
                                                3, 5 -> {
                                                    try {
                                                        a.a_2.R(result)
                                                        return unit
                                                    } catch (e: Throwable) {
                                                        a.a_2.k(e)
                                                        return unit
                                                    }
                                                }
                                                4 -> {
                                                    a.a_2.R(result)
                                                    return@cancelled
                                                }
                                                6 -> {
                                                    joinFailure = this.k as Throwable
                                                    a.a_2.R(result)
                                                    return@joinFailed
                                                }
                                                7 -> {
                                                    rethrown = this.l as Throwable
                                                    try {
                                                        a.a_2.R(result)
                                                        return@rethrow
                                                    } catch (e: Throwable) {
                                                        closeFailure = e
                                                        return@closeFailed
                                                    }
                                                }
                                                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                            }
                                            try {
                                                val completing = job as pb.a1_2
                                                nested = completing
                                                completing.q0()
                                            } catch (e: Throwable) {
                                                writeFailure = e
                                                return@writeFailed
                                            }
                                            try {
                                                // If the scope's job reports itself cancelled once
                                                // the block has returned, the channel's f receives
                                                // the value from that job's D. The nested job's n
                                                // then runs before closing.
                                                if (pb.y_2.p(scope.a()).isCancelled()) {
                                                    channel.f(pb.y_2.p(scope.a()).D())
                                                }
                                            } catch (e: Throwable) {
                                                writeFailure = e
                                                // An error here takes the setupFailed exit, so the
                                                // same cleanup path runs with job set to the nested
                                                // job.
                                                return@setupFailed
                                            }
                                            this.l = scope
                                            this.k = null
                                            i = 2
                                            if ((nested as pb.a1_2).n(this) === suspended) return suspended
                                            return@completed
                                        }
                                        job = nested
                                    }
                                    try {
                                        // The message and writeFailure are passed together to
                                        // pb.y_2.a. The result goes to the job's e, and the
                                        // original writeFailure goes to the channel.
                                        val cancellation = pb.y_2.a("Exception thrown while writing to channel", writeFailure)
                                        (job as pb.f1_2).e(cancellation)
                                        channel.f(writeFailure)
                                    } catch (e: Throwable) {
                                        joinFailure = e
                                        this.l = scope
                                        // The cleanup error is kept in k across step 6. It becomes
                                        // the exception rethrown after the channel's c returns in
                                        // step 7.
                                        this.k = joinFailure
                                        i = 6
                                        if ((job as pb.f1_2).n(this) === suspended) return suspended
                                        return@joinFailed
                                    }
                                    this.l = scope
                                    this.k = null
                                    i = 4
                                    if ((job as pb.f1_2).n(this) === suspended) return suspended
                                    return@cancelled
                                }
                                rethrown = joinFailure
                                try {
                                    this.l = rethrown
                                    this.k = null
                                    i = 7
                                    if (channel.c(this) === suspended) return suspended
                                    return@rethrow
                                } catch (e: Throwable) {
                                    closeFailure = e
                                }
                            }
                            // An error from that final c call does not replace the rethrown error.
                            // It is only passed to a.a_2.k.
                            a.a_2.k(closeFailure)
                        }
                        // Reached from step 7, or directly when the c call in step 7 completes
                        // without suspending.
                        throw rethrown!!
                    }
                    // Failure path after step 4: the channel's c runs in step 5. Any error from it
                    // is passed to a.a_2.k and the body still returns unit.
                    try {
                        this.l = null
                        i = 5
                        if (channel.c(this) === suspended) return suspended
                        return unit
                    } catch (e: Throwable) {
                        a.a_2.k(e)
                        return unit
                    }
                }
                // Success path after step 2: the channel's c runs in step 3. An error from it goes
                // to a.a_2.k and unit is returned.
                try {
                    this.l = null
                    i = 3
                    if (channel.c(this) === suspended) return suspended
                    return unit
                } catch (e: Throwable) {
                    failure = e
                }
                a.a_2.k(failure)
                return unit
            }

            7 -> {
                // Body 7 lets at most one k1.s_2 be the value in this shared reference. A new run
                // replaces the previous one, and before the block runs, the previous session's job
                // is passed to pb.y_2.i.
                val reference = this.l as AtomicReference<Any?>
                lateinit var session: k1.s_2
                lateinit var failure: Throwable
                run failed@{
                    var value: Any? = null
                    run completed@{
                        when (i) {
                            0 -> {
                                a.a_2.R(result)
                                val scope = this.k as pb.w_2
                                val job = pb.y_2.p(scope.a())
                                // The initializer from j receives the scope from k. The session
                                // pairs the scope's job with that initial value, and the block
                                // later receives the session's b.
                                val initial = (this.j as p8.j_2).invoke(scope)
                                session = k1.s_2(job, initial)
                                // getAndSet installs this session and returns the one it
                                // displaced, which is null on the first run. Only a non-null
                                // previous session leads to the pb.y_2.i call and step 1.
                                val previous = reference.getAndSet(session) as k1.s_2?
                                if (previous != null) {
                                    val previousJob = previous.a
                                    this.k = session
                                    i = 1
                                    if (pb.y_2.i(previousJob, this) === suspended) return suspended
                                }
                            }
                            1 -> {
                                session = this.k as k1.s_2
                                a.a_2.R(result)
                            }
                            2 -> {
                                session = this.k as k1.s_2
                                try {
                                    a.a_2.R(result)
                                    value = result
                                    return@completed
                                } catch (e: Throwable) {
                                    failure = e
                                    return@failed
                                }
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        try {
                            val block = m as p8.m_2
                            val sessionValue = session.b
                            // The session is kept in k so that step 2 can remove it from the
                            // reference after the block resumes.
                            this.k = session
                            i = 2
                            value = block.invoke(sessionValue, this)
                            if (value === suspended) return suspended
                        } catch (e: Throwable) {
                            failure = e
                            return@failed
                        }
                    }
                    // The loop ends when compareAndSet clears this session, or when another run
                    // has already replaced it. For example, if run A is still active when run B
                    // installs session B, A's compareAndSet(A, null) fails and get() returns B, so
                    // A leaves B in place.
                    while (!reference.compareAndSet(session, null) && reference.get() === session) {}
                    return value
                }
                // The failure path clears the reference in the same way before rethrowing, so a
                // failed block does not leave its session installed.
                while (!reference.compareAndSet(session, null) && reference.get() === session) {}
                throw failure
            }

            8 -> {
                when (i) {
                    0 -> {
                        a.a_2.R(result)
                        // Body 8 reads the pointer scope from the create argument in k, and the
                        // handler, anchor and target from j, l and m. These four are combined into
                        // one p0_2 body, which runs through pb.y_2.j.
                        val pointerScope = this.k as m2.r0_2
                        val handler = this.j as p8.j_2
                        val anchor = this.l as p0.a_2
                        val target = m as p0.n_2
                        val body = p0_2(pointerScope, handler, anchor, target, null, 14)
                        i = 1
                        if (pb.y_2.j(body, this) === suspended) return suspended
                    }
                    1 -> a.a_2.R(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Once the nested body returns, the step ends in a throw rather than a return. For
                // this reason invoke reports COROUTINE_SUSPENDED for this code.
                throw a8.g_2()
            }

            9 -> {
                val animatable = this.j as r.c_2
                when (i) {
                    0 -> {
                        a.a_2.R(result)
                        // If the requested target in k already equals the animatable's current e
                        // value, the body returns at once, with no animation and no listener call.
                        if (this.k == animatable.e.getValue()) return unit
                        val target = this.k
                        val specState: r2_2 = this.l as w0.v0_2
                        val defaults = r.e_2.a
                        // The animation spec is read from the state held in l each time the body
                        // runs, so a later change to that state applies to the next target.
                        val spec = specState.getValue() as r.j_2
                        i = 1
                        if (r.Animations.d(animatable, target, spec, null, this, 12) === suspended) return suspended
                    }
                    1 -> a.a_2.R(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // After the animation returns, in step 0 without suspending or in step 1, the
                // optional listener in m's state receives the animatable's e(). A null listener is
                // skipped.
                val listenerState: r2_2 = m as w0.v0_2
                val defaults = r.e_2.a
                val listener = listenerState.getValue() as p8.j_2?
                listener?.invoke(animatable.e())
                return unit
            }

            10 -> {
                val scale: Ref.FloatRef
                val scope: pb.w_2
                when (i) {
                    0 -> {
                        a.a_2.R(result)
                        scope = this.j as pb.w_2
                        scale = Ref.FloatRef()
                        // The scale starts at 1.0 on each fresh run. Only a value of 0 set later
                        // through the frame body makes the loop stop at the flow check below.
                        scale.element = 1.0f
                    }
                    1 -> {
                        scale = this.k as Ref.FloatRef
                        scope = this.j as pb.w_2
                        a.a_2.R(result)
                        // Resuming from step 1 repeats the zero-scale check that follows a frame
                        // in the loop, so a scale that became 0 during a suspended frame is still
                        // handled.
                        if (scale.element == 0.0f) {
                            val scaleFlow = w0.r_2.I(jd.o_2(scope, 1))
                            val predicate = r.e0_2(2, null)
                            this.j = scope
                            this.k = scale
                            i = 2
                            if (sb.y_2.i(scaleFlow, predicate, this) === suspended) return suspended
                        }
                    }
                    2 -> {
                        scale = this.k as Ref.FloatRef
                        scope = this.j as pb.w_2
                        a.a_2.R(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Each pass builds a c7.g_2 frame body from the state in l, the transition in m,
                // the scale and the scope. The scope and scale go into j and k first, because both
                // resumption steps read them there.
                while (true) {
                    val state = this.l as w0.v0_2
                    val transition = m as r.f0_2
                    val frame = c7.g_2(state, transition, scale, scope, 8)
                    this.j = scope
                    this.k = scale
                    i = 1
                    // a context element under this key is not supported by the frame loop
                    if (context.t(u1_2.h) != null) {
                        throw ClassCastException()
                    }
                    // When the frame call suspends, the loop exits and the body returns
                    // COROUTINE_SUSPENDED. A frame call that did not suspend goes straight on to
                    // the scale check.
                    if (w0.r_2.v(context).a(frame, this) === suspended) {
                        break
                    }
                    if (scale.element == 0.0f) {
                        // When the scale is 0, the flow built from jd.o_2(scope, 1) is passed with
                        // an r.e0_2 predicate to sb.y_2.i in step 2. After that step the loop
                        // resumes.
                        val scaleFlow = w0.r_2.I(jd.o_2(scope, 1))
                        val predicate = r.e0_2(2, null)
                        this.j = scope
                        this.k = scale
                        i = 2
                        if (sb.y_2.i(scaleFlow, predicate, this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }

            11 -> {
                lateinit var lock: xb.c_2
                // Body 11 reads the holder's cached classifier in f under the holder's mutex e. If
                // no usable one exists, a ClassifierTask is run through pb.y_2.G with 300L. The
                // lock is released before m0_2 combines the classifier with the block from j,
                // which runs through pb.y_2.G with 200L.
                var classifier: TextClassifier? = null
                run unlock@{
                    var loaded: Any? = null
                    run await@{
                        val holder: r0.n_2
                        when (i) {
                            0 -> {
                                a.a_2.R(result)
                                holder = m as r0.n_2
                                val mutex = holder.e
                                lock = mutex
                                this.k = lock
                                this.l = holder
                                i = 1
                                if (mutex.d(this) === suspended) return suspended
                            }
                            1 -> {
                                holder = this.l as r0.n_2
                                lock = this.k as xb.c_2
                                a.a_2.R(result)
                            }
                            2 -> {
                                lock = this.k as xb.c_2
                                try {
                                    a.a_2.R(result)
                                    loaded = result
                                    return@await
                                } catch (e: Throwable) {
                                    lock.f(null)
                                    throw e
                                }
                            }
                            3 -> {
                                a.a_2.R(result)
                                return result
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        try {
                            val current = holder.f
                            classifier = current
                            // A cached classifier is used only when it is non-null and isDestroyed
                            // is false. Otherwise, including after it was destroyed, a new
                            // ClassifierTask is started.
                            if (current != null && !current.isDestroyed) {
                                return@unlock
                            }
                            val task = ClassifierTask(holder, null, 2)
                            this.k = lock
                            // The holder reference in l is cleared before step 2. Only the lock is
                            // kept for the resumption.
                            this.l = null
                            i = 2
                            loaded = pb.y_2.G(300L, task, this)
                            if (loaded === suspended) return suspended
                        } catch (e: Throwable) {
                            lock.f(null)
                            throw e
                        }
                    }
                    try {
                        // The loaded value may be null. It is then passed to m0_2 as a null
                        // classifier rather than failing here.
                        classifier = loaded as TextClassifier?
                        return@unlock
                    } catch (e: Throwable) {
                        lock.f(null)
                        throw e
                    }
                }
                // The lock is released before the 200L call, so a slow block does not hold up
                // other callers waiting for the same holder's mutex.
                lock.f(null)
                val block = this.j
                val body = m0_2(classifier, block as p8.m_2, null)
                this.k = null
                this.l = null
                i = 3
                // Step 3 returns the block's result unchanged, and a result that arrives without
                // suspending is returned here directly.
                return pb.y_2.G(200L, body, this)
            }

            12 -> {
                val captured: Any?
                when (i) {
                    0 -> {
                        a.a_2.R(result)
                        val helper = this.k as s2.c_2
                        val session = this.j as ScrollCaptureSession
                        // The Rect's four edges are copied into an i3.k_2 bounds value. That value
                        // is passed, with the helper from k and the ScrollCaptureSession from j,
                        // to s2.c_2.a.
                        val rect = this.l as Rect
                        val left = rect.left
                        val top = rect.top
                        val right = rect.right
                        val bottom = rect.bottom
                        val bounds = i3.k_2(left, top, right, bottom)
                        i = 1
                        captured = s2.c_2.a(helper, session, bounds, this)
                        if (captured === suspended) return suspended
                    }
                    1 -> {
                        a.a_2.R(result)
                        captured = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The area from the capture call, received directly or in step 1, is converted by
                // r1.b0_2.z and passed to the Consumer in m.
                val area = captured as i3.k_2
                (m as Consumer<Any?>).accept(r1.b0_2.z(area))
                return unit
            }

            13 -> {
                // Body 13 runs once per command, which create places in k. Ordinal 0 collects the
                // upstream in j into the shared target in l. Ordinal 1 does nothing. Ordinal 2
                // passes the initial value in m to h. Any other ordinal throws.
                val shared = this.l as sb.h0_2
                when (i) {
                    0 -> {
                        a.a_2.R(result)
                        val command = this.k as sb.a0_2
                        val ordinal = command.ordinal
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw a8.g_2()
                                }
                                val initial = m
                                // When the initial value is the sb.y_2.a_3 marker, ordinal 2
                                // throws UnsupportedOperationException instead of calling h.
                                if (initial === sb.y_2.a_3) {
                                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                                }
                                shared.h(initial)
                            }
                        } else {
                            val upstream = this.j as sb.g_2
                            // The command in k is cleared before collecting, since it is no longer
                            // needed after this step.
                            this.k = null
                            i = 1
                            if (upstream.collect(shared, this) === suspended) return suspended
                        }
                    }
                    1 -> a.a_2.R(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }

            else -> {
                val upstream = this.j as sb.g_2
                val shared = this.l as sb.h0_2
                when (i) {
                    0 -> {
                        a.a_2.R(result)
                        // The start policy in k selects the path. If it is identical to sb.b0_2.a,
                        // collecting starts at once in step 1. If it is neither sb.b0_2.a nor
                        // sb.b0_2.b, commands from the policy drive body-13 helpers in step 4. If
                        // it is sb.b0_2.b, the subscription count is passed with a predicate to
                        // sb.y_2.i in step 2, and collecting then starts in step 3.
                        val started = this.k as sb.e0_2
                        if (started === sb.b0_2.a) {
                            i = 1
                            if (upstream.collect(shared, this) === suspended) return suspended
                            return unit
                        }
                        if (started !== sb.b0_2.b) {
                            val subscriptionCount = shared.g()
                            val commands = sb.d0_2(started, null)
                            val bufferSize = sb.l_2.a
                            val overflow = rb.c_2.SUSPEND
                            val emptyContext = e8.i_2.h
                            // Commands from sb.d0_2 over the shared target's subscription count
                            // are built here, then passed through sb.j_2 with an e7.e_2 comparison
                            // and through sb.y_2.g twice.
                            val commandFlow = tb.l_2(commands, subscriptionCount, emptyContext, -2, overflow)
                            val comparison = e7.e_2(2, null, 2)
                            val distinct = sb.y_2.g(sb.y_2.g(sb.j_2(commandFlow, comparison)))
                            // The helper is a body-13 instance with upstream in j, shared in l and
                            // the initial value in m. For each command, create puts the command
                            // into k, so body 13 reads it as an sb.a0_2.
                            val onCommand = n0_2(upstream, shared, m, null, 13)
                            i = 4
                            if (sb.y_2.f(distinct, onCommand, this) === suspended) return suspended
                            return unit
                        }
                        val subscriptionCount = shared.g()
                        val predicate = jd.m0_2(2, null, 6)
                        i = 2
                        if (sb.y_2.i(subscriptionCount, predicate, this) === suspended) return suspended
                    }
                    // Steps 1, 3 and 4 are the ends of the three paths, so their resumption
                    // finishes the body.
                    1, 3, 4 -> {
                        a.a_2.R(result)
                        return unit
                    }
                    2 -> a.a_2.R(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                i = 3
                // Step 3 is the collection after the subscription-count call. Unit is returned if
                // it completes without suspending, and COROUTINE_SUSPENDED otherwise.
                if (upstream.collect(shared, this) !== suspended) return unit
                return suspended
            }
        }
    }
}

/**
 * The text field's classification request (moved here from LoadSuspendAction.kt, where R8 had merged
 * it as the last variant): it runs this class's body 11 with the selected text.
 */
internal suspend fun classifySelection(target: Any) {
    // The target must be an r0.n0_2. Any other type throws ClassCastException before s() is
    // called.
    val state = target as r0.n0_2
    state.s()
    // A null pair means there is no selection to classify, so the body skips to the final flag
    // assignment.
    val pair = r0.n0_2.a(state)
    if (pair != null) {
        val text = pair.first as String
        // The pair's second element is a w2.o0_2, whose a value gives the range passed to the
        // request.
        val range = (pair.second as w2.o0_2).a
        val manager = state.i
        if (manager != null) {
            // The request is built only for non-empty text and a range for which w2.o0_2.c returns
            // false. A missing manager or empty text skips it.
            if (text.isNotEmpty() && !w2.o0_2.c(range)) {
                val request = m0.g_2(range, null, text, manager)
                // The body-11 instance takes the manager as its holder and the request as its
                // block. Its completion is null, so withContext drives it through create and
                // invoke in the manager's a_3 context and gets a fresh copy.
                withContext(manager.a_3, androidx.lifecycle.n0_2(manager, request, null))
            }
        }
    }
    // A is set to true after every path that returns normally, including a null pair, a null
    // manager and empty text. It is not set if withContext throws.
    state.A = true
}
