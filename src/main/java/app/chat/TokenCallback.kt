package app.chat

/** Receives the reply text so far each time a model streams more of it. */
fun interface TokenCallback {
    fun onText(text: String)
}
