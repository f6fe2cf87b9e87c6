package app.ui

/**
 * One calendar on the phone.
 */
data class PhoneCalendar(
    val id: String,
    val account: String,
    val name: String,
)
