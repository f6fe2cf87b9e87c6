// Shim: g8.j_2 is kotlin.coroutines.jvm.internal.SuspendLambda, internal in Kotlin; this public subclass lets the
// project's state machines extend it. They override SuspendLambda's own create(Any?, Continuation<*>) and
// invokeSuspend(Result<Any?>). Callers pass their completion as Continuation<*>.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "ClassName")

package g8

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
abstract class j_2(arity: Int, completion: Continuation<*>?) : SuspendLambda(arity, completion as Continuation<Any?>?)
