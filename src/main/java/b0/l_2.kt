package b0

import androidx.compose.runtime.MutableState

/** R8's merged group of app lambdas over one state; kind 13 opens a chat's menu (the state turns true). */
class l_2(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {

    override fun invoke() {
        state.value = true
    }
}
