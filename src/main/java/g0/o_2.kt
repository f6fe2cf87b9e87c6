package g0

import androidx.compose.runtime.MutableState

/**
 * R8's merged group of one-argument app lambdas. The kinds the callers build (8 and 9 for the setup
 * choosers, 12 for the rename draft) each write the value they get into the state.
 */
class o_2(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        state.value = value
    }
}
