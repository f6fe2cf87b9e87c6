package app.ui

import androidx.compose.runtime.MutableState

/** The account's screens (Root's home): where each place a chat's button names leads, and its open flags. */
object AccountScreen {
    val chatPlaceDestinations = mapOf(
        ChatPlace.Plan to Destination.Plan,
        ChatPlace.Profile to Destination.Profile,
        ChatPlace.Teacher to Destination.Teacher,
    )

    fun setFlag(flag: MutableState<Boolean>, value: Boolean) {
        flag.value = value
    }
}
