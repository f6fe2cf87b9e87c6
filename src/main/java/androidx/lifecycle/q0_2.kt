package androidx.lifecycle

import androidx.compose.runtime.ProduceStateScope
import app.ui.DayCamera
import app.ui.DayUiState
import app.ui.DustField
import app.ui.Scene
import app.ui.dustOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Coroutine bodies that R8 merged into one class; [kind] picks the body (the map's: 10, the day board's: 13). */
class q0_2(private val first: Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    /** A day board's camera move (DayUiState.animateStyle), from one camera to another. */
    constructor(from: DayCamera, target: DayCamera, ui: DayUiState, completion: Any?, kind: Int) :
        this(Triple(from, target, ui), completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The galaxies' dust, made away from the main thread.
            10 -> (scope as ProduceStateScope<DustField?>).value = withContext(Dispatchers.Default) { dustOf(first as Scene) }
            // Over 300 ms, eased, a step every 16 ms.
            13 -> {
                val (from, target, ui) = first as Triple<DayCamera, DayCamera, DayUiState>
                val start = System.nanoTime()
                var t = 0f
                while (t < 1f) {
                    delay(16)
                    t = ((System.nanoTime() - start) / 300_000_000f).coerceAtMost(1f)
                    val e = 1f - (1f - t) * (1f - t)
                    ui.style.value = DayCamera(
                        from.x + (target.x - from.x) * e,
                        from.y + (target.y - from.y) * e,
                        from.scale + (target.scale - from.scale) * e,
                    )
                }
            }
        }
    }
}
