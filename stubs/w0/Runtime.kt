// Shims: R8-minified names of androidx.compose.runtime types for Kotlin callers (typealiases), and their
// minified members as extensions. w0.q_2 is GapComposer (internal), so Kotlin sees it as its public Composer;
// likewise w0.d0_2 (DerivedSnapshotState, derivedStateOf's result) is seen as its State.
@file:Suppress("ClassName", "FunctionName")
@file:OptIn(InternalComposeApi::class)

package w0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf

typealias m_2 = Composer
typealias q_2 = Composer
typealias v0_2 = MutableState<Any?>
typealias e1_2 = MutableState<Any?>
typealias r2_2 = State<Any?>
typealias u0_2 = MutableIntState
typealias b1_2 = MutableIntState
typealias a1_2 = MutableFloatState
typealias j1_2 = CompositionLocalMap
typealias p1_2 = ScopeUpdateScope
typealias c_2 = Applier<Any?>
typealias s2_2 = ProvidableCompositionLocal<Any?>
typealias u1_2 = Recomposer
typealias r1_2 = Recomposer.State
typealias n1_2 = ProduceStateScope<Any?>
typealias d0_2 = State<Any?>
typealias g0_2 = DisposableEffectScope

fun b1_2(value: Int): MutableIntState = mutableIntStateOf(value)

fun a1_2(value: Float): MutableFloatState = mutableFloatStateOf(value)

fun Composer.T(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

fun Composer.Q(): Any? = rememberedValue()

fun Composer.m0(value: Any?) = updateRememberedValue(value)

fun Composer.f(value: Any?): Boolean = changed(value)

fun Composer.h(value: Any?): Boolean = changedInstance(value)

fun Composer.c(value: Float): Boolean = changed(value)

fun Composer.g(value: Boolean): Boolean = changed(value)

fun Composer.d(value: Int): Boolean = changed(value)

fun Composer.e(value: Long): Boolean = changed(value)

fun Composer.W() = skipToGroupEnd()

fun Composer.c0(key: Int) = startReplaceGroup(key)

/** GapComposer's private end(isNode): endNode() for a node, otherwise endReplaceGroup() (both end(false)). */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.d0(key: Int): Composer = startRestartGroup(key)

fun Composer.t(): ScopeUpdateScope? = endRestartGroup()

fun Composer.a0(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)

fun Composer.H(left: Any?, right: Any?): Any = joinKey(left, right)

fun Composer.f0() = startReusableNode()

fun <T> Composer.k(factory: () -> T) = createNode(factory)

fun Composer.p0() = useNode()

fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

fun <T> Composer.j(key: CompositionLocal<T>): T = consume(key)

fun Composer.Y() = startDefaults()

fun Composer.B(): Boolean = defaultsInvalid

fun Composer.q() = endDefaults()

/** GapComposer's private `inserting`. */
val Composer.S: Boolean get() = inserting

/** GapComposer's private `compositeKeyHashCode`. */
val Composer.T: Long get() = compositeKeyHashCode

/** RecomposeScopeImpl's `block`, written after endRestartGroup(); write-only (the scope keeps it private). */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Function2<Any?, Any?, Any?>?
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN)
    get() = null
    set(value) = updateScope(value as (Composer, Int) -> Unit)

fun MutableIntState.f(): Int = intValue

fun MutableIntState.g(value: Int) {
    intValue = value
}

fun MutableFloatState.f(): Float = floatValue

fun MutableFloatState.g(value: Float) {
    floatValue = value
}

fun ProvidableCompositionLocal<Any?>.a(value: Any?): ProvidedValue<Any?> = provides(value)

/** State.value under its JVM getter name, as the decompiler wrote it. */
fun <T> State<T>.getValue(): T = value

/** MutableState.value under its JVM setter name. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
