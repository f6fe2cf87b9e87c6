// Shims: R8-minified names of kotlin.jvm.functions for Kotlin callers (raw, as the callers use them).
@file:Suppress("ClassName")

package p8

typealias j_2 = Function1<Any?, Any?>
typealias m_2 = Function2<Any?, Any?, Any?>
typealias n_2 = Function3<Any?, Any?, Any?, Any?>
typealias o_2 = Function4<Any?, Any?, Any?, Any?, Any?>
