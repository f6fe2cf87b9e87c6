package app.ui

import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * The points drawn for the galaxies (DayBoardCoroutine's kind 1): per point its position and whether it
 * sparkles; galaxy k's points are the [counts][k] from [starts][k].
 */
class GalaxyCloud(
    val xs: FloatArray,
    val ys: FloatArray,
    val zs: FloatArray,
    val sparkles: BooleanArray,
    val starts: IntArray,
    val counts: IntArray,
    val galaxies: List<Topic>,
)

/** The straight-line distance between two points: CallbackServer.sortKey under its callers' other name. */
fun distance(a: Triple<Float, Float, Float>, b: Triple<Float, Float, Float>) = CallbackServer.sortKey(a, b)

/** A draw from the standard normal distribution (Box-Muller). */
fun gaussian(random: Random): Float =
    (sqrt(-2.0 * ln(1.0 - random.nextDouble())) * cos(2.0 * Math.PI * random.nextDouble())).toFloat()

/** The mean distance from each of the words [sample] to its nearest other one in [space]; 0 for fewer than two. */
fun pointSpacing(space: Scene, sample: List<Int>): Float {
    if (sample.size < 2) return 0f
    fun at(i: Int) = Triple(space.xs[i], space.ys[i], space.zs[i])
    return sample.map { i -> sample.filter { it != i }.minOf { other -> distance(at(i), at(other)) } }.average().toFloat()
}
