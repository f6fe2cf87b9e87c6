package app.ui

/** A holder of shared helpers, called as AnswerViews.x. */
object AnswerViews {
    fun normalizeServerUrl(url: String) = app.ui.normalizeServerUrl(url)
    fun getMcpEndpoint(store: Store) = app.ui.getMcpEndpoint(store)
    fun getString2(json: kotlinx.serialization.json.JsonObject, key: String) = app.ui.getString2(json, key)
    fun getPreferences() = Store(AppContextHolder.stored)
}
