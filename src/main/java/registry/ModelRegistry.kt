package registry

import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.StrokeCap

/** The points' ends: 0 butt, 1 round, 2 square (StrokeCap's order). */
fun Paint.setMode(cap: Int) {
    strokeCap = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap]
}

/** R8's outline of small float helpers. */
object ModelRegistry {
    fun lerp(value: Float, start: Float, fraction: Float, offset: Float) = l1.a_2.b(value, start, fraction, offset)
}
