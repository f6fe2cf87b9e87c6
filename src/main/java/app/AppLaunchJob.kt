package app

import app.ui.ActionCallable
import app.ui.ApiClient
import app.ui.isAuthenticated
import app.ui.request
import j2.M
import j2.w
import a8.a
import q1.a
import q1.b
import q1.e
import r.f
import sb.collect
import w0.getValue
import w0.n1_2
import w0.r2_2
import w0.setValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The app's suspend bodies that R8 merged into androidx.lifecycle.n0_2 (its bodies 2, 3, 5 and 6,
 * moved here): [h] selects the body, [i] is the resume label and [j], [k], [l] and [m] hold the
 * captured values and the locals kept across suspensions.
 */
class AppLaunchJob : g8.j_2, p8.m_2 {
    @JvmField var i: Int = 0
    @JvmField val h: Int
    @JvmField var l: Any? = null
    @JvmField val m: Any?
    @JvmField var j: Any? = null
    @JvmField var k: Any? = null

    /** Body 5: the repository goes to l and the conversation id to m; j takes the lambda argument. */
    constructor(first: Any?, second: Any?, completion: e8.c_2?, branch: Int) : super(2, completion) {
        h = branch
        l = first
        m = second
    }

    /** Body 2: the client, the trigger and the authenticated state go to j, l and m; k takes the lambda argument. */
    constructor(first: Any?, second: Any?, third: Any?, completion: e8.c_2?, branch: Int) : super(2, completion) {
        h = branch
        j = first
        l = second
        m = third
    }

    /** Bodies 3 and 6: four captured values go to k, j, l and m in that order. */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: e8.c_2?, branch: Int) : super(2, completion) {
        h = branch
        k = first
        j = second
        l = third
        m = fourth
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        completion as e8.c_2
        when (h) {
            2 -> {
                val lambda = AppLaunchJob(j, l, m, completion, 2)
                lambda.k = value
                return lambda
            }
            5 -> {
                val lambda = AppLaunchJob(l, m, completion, 5)
                lambda.j = value
                return lambda
            }
            else -> return AppLaunchJob(k, j, l, m, completion, h)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as e8.c_2) as AppLaunchJob).invokeSuspend(Result.success(a8.d0_2.a))

    public override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.exceptionOrNull()?.let { a.a_2.k(it) } ?: resumed.getOrNull()
        val unit = a8.d0_2.a
        val suspended = f8.a_2.COROUTINE_SUSPENDED
        when (h) {
            2 -> {
                val user = this.j as ApiClient
                val triggerSignIn = this.l as w0.v0_2
                run signIn@{
                    var failure: Throwable? = null
                    when (i) {
                        0 -> {
                            a.a_2.R(result)
                            val list = Constants.list
                            // Nothing happens unless the sign-in trigger is set; in that case
                            // neither state is touched.
                            if (!(triggerSignIn.getValue() as Boolean)) return unit
                            try {
                                this.k = null
                                i = 1
                                val fields = LinkedHashMap<String, Any?>()
                                // An empty field map is sent to the auth endpoint; a failure is
                                // not rethrown here but handed to a.a_2.k, after which the states
                                // are still updated below.
                                if (user.request("/auth/local", mc.y_2(fields), this) === suspended) return suspended
                                return@signIn
                            } catch (e: Throwable) {
                                failure = e
                            }
                        }
                        1 -> {
                            try {
                                a.a_2.R(result)
                                return@signIn
                            } catch (e: Throwable) {
                                failure = e
                            }
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.k(failure)
                }
                val authenticated = m as w0.v0_2
                // The authenticated state comes from the client after the request, whether the
                // request succeeded or failed.
                val loggedIn = user.isAuthenticated()
                val list = Constants.list
                authenticated.setValue(loggedIn)
                // The trigger is reset last, so a new sign-in can be requested only after the
                // authenticated state has been updated.
                triggerSignIn.setValue(false)
                return unit
            }

            3 -> {
                when (i) {
                    0 -> {
                        a.a_2.R(result)
                        val source = this.k as b0.e0_2
                        val items = this.j as List<*>
                        val snapshots = w0.r_2.I(ActionCallable(11, source, items))
                        // Only distinct consecutive snapshots reach the collector, so repeated
                        // equal values do not update the two states again.
                        val distinct = sb.y_2.g(sb.q_2(snapshots))
                        val primaryState = this.l as w0.v0_2
                        val secondaryState = m as w0.v0_2
                        val collector = PaletteSettle(primaryState, secondaryState)
                        i = 1
                        if (distinct.collect(collector, this) === suspended) return suspended
                    }
                    1 -> a.a_2.R(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return unit
            }

            5 -> {
                var state = this.j
                var loaded: Any? = null
                when (i) {
                    0 -> {
                        a.a_2.R(result)
                        // If the repository or the conversation id is null, nothing is loaded and
                        // the state is set to null.
                        val repository = this.l as MessageRepository?
                        if (repository != null) {
                            val conversationId = m as String?
                            if (conversationId != null) {
                                val dispatcher = pb.i0_2.a
                                val task = MessageLoadTask(repository, conversationId)
                                this.j = null
                                this.k = state
                                i = 1
                                // The load runs on the dispatcher from pb.i0_2 and the state is
                                // kept in k because the local is lost if this call suspends.
                                val value = pb.y_2.F(dispatcher, task, this)
                                if (value === suspended) return suspended
                                loaded = value
                            }
                        }
                    }
                    1 -> {
                        state = this.k
                        a.a_2.R(result)
                        loaded = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (state as n1_2).setValue(loaded)
                return unit
            }

            else -> {
                val offset = this.k as q1.b_2?
                when (i) {
                    0 -> {
                        a.a_2.R(result)
                        // A null offset ends the branch without resetting the visibility state or
                        // the animatable.
                        if (offset == null) return unit
                        val coordinatesState: r2_2 = this.l as w0.v0_2
                        val local = Locals.value
                        val coordinates = coordinatesState.getValue() as j2.u_2?
                        if (coordinates != null) {
                            // The animatable only moves to the target built from the offset and
                            // the size when the coordinates exist and M() is true; in every case
                            // the reset below still runs.
                            if (coordinates.M()) {
                                val size = j2.y_2.h(coordinates).w(coordinates, true).b()
                                val animatable = this.j as r.c_2
                                val target = q1.b_2.e(offset.a, size)
                                i = 1
                                if (animatable.f(this, q1.b_2(target)) === suspended) return suspended
                            }
                        }
                    }
                    1 -> a.a_2.R(result)
                    2 -> {
                        a.a_2.R(result)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val visible = m as w0.v0_2
                val local = Locals.value
                // The visible flag is cleared before the animation returns to the origin, so it is
                // already false while the reset animation runs.
                visible.setValue(false)
                val animatable = this.j as r.c_2
                val origin = q1.b_2(0L)
                val spec = AnimationSpecs.resetSpec()
                i = 2
                if (r.Animations.d(animatable, origin, spec, null, this, 12) !== suspended) return unit
                return suspended
            }
        }
    }
}

// Reads R8 left in bodies 2 and 6 with no use of their value.
private object Constants {
    val list: List<Any?> = emptyList()
}

private object Locals {
    val value: Any? = null
}

/** The palette the list settled on goes to the current callback ([onPalette]'s value) unless it is the [selected] one (ChatUi.PalettePicker's twin). */
class PaletteSettle(private val selected: androidx.compose.runtime.State<Any?>, private val onPalette: androidx.compose.runtime.State<Any?>) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (value != selected.value) (onPalette.value as (Any?) -> Any?)(value)
    }
}

/** A conversation's messages as the server keeps them (`GET /api/chats/<id>`). */
class MessageRepository(private val api: ApiClient) {
    suspend fun load(conversationId: String): Any? = api.getChat(conversationId)
}

/** Loads [conversationId]'s messages from [repository] (body 5's task, run on the dispatcher it names). */
class MessageLoadTask(private val repository: MessageRepository, private val conversationId: String) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { repository.load(conversationId) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
