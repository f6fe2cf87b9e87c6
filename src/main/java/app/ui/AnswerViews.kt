package app.ui

/** A holder of shared helpers, called as AnswerViews.x. */
object AnswerViews {
    fun normalizeServerUrl(url: String) = app.ui.normalizeServerUrl(url)
    fun getMcpEndpoint(store: Store) = app.ui.getMcpEndpoint(store)
    fun getString2(json: kotlinx.serialization.json.JsonObject, key: String) = app.ui.getString2(json, key)
    fun getJsonObject(json: kotlinx.serialization.json.JsonObject, key: String) = json.getJsonObject(key)
    fun getPreferences() = Store(AppContextHolder.stored)

    /** The local file of a finished DownloadManager row, or null when it has none. */
    fun resolveDownloadedFile(cursor: android.database.Cursor): java.io.File? =
        cursor.getString(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_LOCAL_URI))
            ?.let { android.net.Uri.parse(it).path }?.let { java.io.File(it) }

    /** A line of a card's table (SectionRenderer): the row's label, muted and small, or its value. */
    @Suppress("UNCHECKED_CAST")
    fun detailLine(changed: Int, text: String, composer: androidx.compose.runtime.Composer, label: Boolean) {
        val line: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.Text(text, color = if (label) Muted else Ink, fontSize = if (label) TextSmall else TextBody)
        }
        (line as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
