// Shims: s8.d_2 is kotlin.random.Random and s8.e_2 its XorWowRandom (internal), for Kotlin callers; b = nextFloat.
@file:Suppress("ClassName", "FunctionName")

package s8

import kotlin.random.Random

typealias d_2 = Random
typealias e_2 = Random

/** XorWowRandom(seed1, seed2), which Random(Long) builds from the seed's low and high halves. */
fun e_2(seed1: Int, seed2: Int): Random = Random((seed2.toLong() shl 32) or (seed1.toLong() and 0xffffffffL))

fun Random.b(): Float = nextFloat()
