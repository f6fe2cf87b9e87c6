/*
 * Handles leaving the chat for a chat place. It maps the place to its Destination, passes null to
 * the current chat-place holder, clears screenState, and updates the selected and previous
 * destinations.
 */
package app.ui

import androidx.compose.runtime.MutableState
import pb.*

class GoFromChatHandler(val chatPlaceState: MutableState<pb.y0_2?>, val screenState: MutableState<Boolean>, val previousScreenState: MutableState<Destination?>, val selectedScreenState: MutableState<Destination?>) : kotlin.jvm.internal.j_2(1, kotlin.jvm.internal.k_2::class.java, "goFromChat", "Account_TN_CM5M\$lambda\$202\$1\$goFromChat(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ltools/lexi/ChatPlace;)V", 0), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val place = p1 as ChatPlace
        val screen = b8.c0_2.s0(place, AccountScreen.chatPlaceDestinations as Map<*, *>)
        val destination = screen as Destination
        chatPlaceState.value?.e(null)
        AccountScreen.setFlag(screenState, false)
        val profileReturn = previousScreenState.value
        // Only Profile restores a selection, taken from the destination recorded by the previous
        // call. For example, going to destination X and then to Profile selects X, while any other
        // destination clears the selection.
        val previous = if (destination === Destination.Profile) profileReturn else null
        selectedScreenState.value = previous
        previousScreenState.value = destination
        return Unit
    }
}
