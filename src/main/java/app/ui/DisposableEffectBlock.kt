/*
 * Runs the block at once and returns a DisposeCallback that keeps the same block. Mode 0 passes
 * StateActions built with 1 and tags the callback 0; any other mode passes 5 and tags it 1. When
 * enabled is false, the block receives null instead.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal class DisposableEffectBlock(
    private val mode: Int,
    private val block: (StateActions?) -> Unit,
    private val state: MutableState<Boolean>,
    private val enabled: Boolean
) : (DisposableEffectScope) -> DisposeCallback {

    override fun invoke(scope: DisposableEffectScope): DisposeCallback =
        when (mode) {
            0 -> {
                block.invoke(if (enabled) StateActions(state, 1) else null)
                DisposeCallback(0, block)
            }
            else -> {
                block.invoke(if (enabled) StateActions(state, 5) else null)
                DisposeCallback(1, block)
            }
        }
}
