/*
 * Wraps footer action arguments in a no-argument function object whose call forwards them all,
 * including the shared loading state, to go.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal class AppFooterGoAction(
    val showFooter: Boolean,
    val onPrimary: () -> Unit,
    val pageScope: (Any?) -> Unit,
    val onSecondary: () -> Unit,
    val loading: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        go(showFooter, onPrimary, pageScope, onSecondary, loading)
    }
}
