/*
 * Runs one of three jobs on an untyped input, chosen by kind: zeroing an int state, building a
 * point cloud from chart data, or opening a text classification session for a launched-effect
 * scope. For the chart, each nonempty chunk gets up to 2000 sampled points, each near a member and
 * stretched along an axis derived from the chunk's spread, then 600 halo points around its mean.
 * All chunks write into shared flat arrays, and starts and counts record each chunk's slice. The
 * cloud and the session are the only results other than Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import androidx.compose.runtime.MutableIntState
import kotlin.math.exp
import kotlin.math.sqrt
import kotlin.random.Random
import selection.LaunchedEffectScope
import selection.context
import selection.session
import selection.textType
import app.ui.GalaxyCloud as PointCloud

class DayBoardCoroutine(val input: Any, val kind: Int) {
    suspend fun invokeSuspend(): Any? {
        // kind must match the input's type, or the cast in that branch throws ClassCastException.
        when (kind) {
            0 -> {
                val source = input as MutableIntState
                source.intValue = 0
            }
            1 -> {
                val space = input as ChartData
                val zs = space.zs
                val ys = space.ys
                val xs = space.xs
                val random = Random(11)
                // Chunks with count 0 are dropped first, so starts and counts line up with this
                // filtered list, which the cloud receives.
                val chunks = space.chunks.filter { it.count > 0 }
                // Room for up to 2000 sampled points and a 600-point halo per chunk
                val capacity = chunks.size * 2600
                val outX = FloatArray(capacity)
                val outY = FloatArray(capacity)
                val outZ = FloatArray(capacity)
                val sparkles = BooleanArray(capacity)
                val starts = IntArray(chunks.size)
                val counts = IntArray(chunks.size)
                var cursor = 0
                chunks.forEachIndexed { chunkIndex, chunk ->
                    starts[chunkIndex] = cursor
                    // Scans every point once per chunk; a chunk whose points do not match under
                    // chunkOf writes nothing and keeps a count of 0.
                    val members = (0 until xs.size).filter { space.chunkOf(it) == chunk.id }
                    if (members.isNotEmpty()) {
                        val sample = if (members.size <= 300) {
                            members
                        } else {
                            // Keeps every (n / 300 + 1)-th member: 1000 members give a step of 4
                            // and 250 indices for the spacing estimate.
                            members.filterIndexed { i, _ -> i % (members.size / 300 + 1) == 0 }
                        }
                        // Jitter is 0.8 times the sample's point spacing but never below 12% of
                        // the radius; spread is then at least four jitters.
                        val jitter = (pointSpacing(space, sample) * 0.8f).coerceAtLeast(chunk.radius * 0.12f)
                        val cx = members.map { xs[it] }.average().toFloat()
                        val cy = members.map { ys[it] }.average().toFloat()
                        val cz = members.map { zs[it] }.average().toFloat()
                        val spread = chunk.radius.coerceAtLeast(4.0f * jitter)

                        // These sums form the covariance scaled by the member count, and the axis
                        // search depends only on their ratios.
                        var sxx = 0.0
                        var sxy = 0.0
                        var sxz = 0.0
                        var syy = 0.0
                        var szz = 0.0
                        var syz = 0.0
                        for (index in members) {
                            val dx = (xs[index] - cx).toDouble()
                            val dy = (ys[index] - cy).toDouble()
                            val dz = (zs[index] - cz).toDouble()
                            sxx = dx * dx + sxx
                            sxy = dx * dy + sxy
                            sxz = dx * dz + sxz
                            syy = dy * dy + syy
                            syz = dy * dz + syz
                            szz = dz * dz + szz
                        }
                        val trace = sxx + syy + szz

                        // Power iteration on (trace * I - covariance): converges to the direction of least spread
                        val axis = run {
                            var v = doubleArrayOf(0.31, 0.83, 0.47)
                            repeat(60) {
                                val vx = v[0]
                                val vy = v[1]
                                val vz = v[2]
                                val nx = (trace - sxx) * vx - sxy * vy - sxz * vz
                                val ny = (trace - syy) * vy + -sxy * vx - syz * vz
                                val nz = (trace - szz) * vz + (-sxz * vx - vy * syz)
                                // A near-zero product, as when every member sits at the mean,
                                // falls back to the y axis.
                                val norm = sqrt(nz * nz + (ny * ny + nx * nx)).takeIf { it > 1e-12 }
                                    ?: return@run Triple(0.0f, 1.0f, 0.0f)
                                v = doubleArrayOf(nx / norm, ny / norm, nz / norm)
                            }
                            Triple(v[0].toFloat(), v[1].toFloat(), v[2].toFloat())
                        }
                        val (axisX, axisY, axisZ) = axis

                        val along = 0.45f * spread
                        var accepted = 0
                        var attempts = 0
                        // Stops at 2000 kept points or 40000 draws, so a sparse acceptance can
                        // leave a chunk with fewer points.
                        while (accepted < 2000 && attempts < 40000) {
                            attempts++
                            val index = members[random.nextInt(members.size)]
                            val t = distance(Triple(xs[index], ys[index], zs[index]), Triple(cx, cy, cz)) / (spread * 0.6f)
                            val roll = random.nextFloat()
                            val exponent = (-0.5f * t * t).toDouble()
                            // A draw is kept when roll ≤ exp(-t²/2) + 0.25, where t is the
                            // distance from the mean in units of 0.6 × spread: always at t = 0,
                            // about 39% at t = 2, and never below 25%.
                            if (!(roll > exp(exponent).toFloat() + 0.25f)) {
                                val offset = gaussian(random) * along
                                // The stretch factor falls from 1.0 at the mean to 0.35 far away,
                                // so central members spread further along the axis.
                                val stretch = (exp(exponent).toFloat() * 0.65f + 0.35f) * offset
                                outX[cursor] = axisX * stretch + (gaussian(random) * jitter + xs[index])
                                outY[cursor] = axisY * stretch + (gaussian(random) * jitter + ys[index])
                                outZ[cursor] = axisZ * stretch + (gaussian(random) * jitter + zs[index])
                                // About one kept point in fifty is marked as a sparkle; halo
                                // points keep the default false.
                                sparkles[cursor] = random.nextInt(50) == 0
                                cursor++
                                accepted++
                            }
                        }
                        repeat(600) {
                            outX[cursor] = gaussian(random) * spread * 0.24f + cx
                            outY[cursor] = gaussian(random) * spread * 0.24f + cy
                            outZ[cursor] = gaussian(random) * spread * 0.24f + cz
                            cursor++
                        }
                        // A fully sampled chunk counts 2000 + 600 = 2600 points, matching the room
                        // reserved per chunk.
                        counts[chunkIndex] = cursor - starts[chunkIndex]
                    }
                }
                return PointCloud(outX, outY, outZ, sparkles, starts, counts, chunks)
            }
            else -> {
                val owner = input as LaunchedEffectScope
                val host = owner.context
                val textType = owner.textType
                val mgr = host.getSystemService(TextClassificationManager::class.java)
                // Only the first two ordinals map to widget type strings; any other ordinal
                // throws.
                val type = when (textType.ordinal) {
                    0 -> "edittext"
                    1 -> "textview"
                    else -> throw NoWhenBranchMatchedException()
                }
                val cfg = TextClassificationContext.Builder(host.packageName, type).build()
                // mgr!! throws NullPointerException if the service lookup returns null; the
                // session is stored on the scope and also returned.
                owner.session = mgr!!.createTextClassificationSession(cfg)
                return owner.session
            }
        }
        return Unit
    }
}
