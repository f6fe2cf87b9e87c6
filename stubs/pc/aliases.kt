// Shim: R8's names for okhttp3 types, for Kotlin callers: q_2 = Protocol (HTTP_1_0 and the rest), j_2 =
// Headers; on Headers, h = name(i), l = value(i), m = values(name).
@file:Suppress("ClassName")

package pc

import okhttp3.Headers

typealias q_2 = okhttp3.Protocol
typealias j_2 = Headers

fun Headers.h(index: Int): String = name(index)

fun Headers.l(index: Int): String = value(index)

fun Headers.m(name: String): List<String> = values(name)
