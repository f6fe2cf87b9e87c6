package androidx.lifecycle

import androidx.compose.runtime.ProduceStateScope
import app.ui.DustField
import app.ui.Scene
import app.ui.dustOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Coroutine bodies that R8 merged into one class; [kind] picks the body (the map's: 10). */
class q0_2(private val first: Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The galaxies' dust, made away from the main thread.
            10 -> (scope as ProduceStateScope<DustField?>).value = withContext(Dispatchers.Default) { dustOf(first as Scene) }
        }
    }
}
