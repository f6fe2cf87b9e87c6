package app.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/** A holder of shared helpers, called as AnswerViews.x. */
object AnswerViews {
    fun normalizeServerUrl(url: String) = app.ui.normalizeServerUrl(url)
    fun getMcpEndpoint(store: Store) = app.ui.getMcpEndpoint(store)
    fun getString2(json: kotlinx.serialization.json.JsonObject, key: String) = app.ui.getString2(json, key)
    fun getJsonObject(json: kotlinx.serialization.json.JsonObject, key: String) = json.getJsonObject(key)
    fun getPreferences() = Store(AppContextHolder.stored)

    /** A board's dialog (LabelledComposer's mode 1): its title over its list, as HomeSections' target picker shows them. */
    @JvmStatic
    fun boardDialog(changed: Int, title: String, items: List<String>, onClose: () -> Unit, onPick: (Int) -> Unit, composer: androidx.compose.runtime.Composer) =
        HomeSections.TargetPicker(changed, title, items, onClose, onPick, composer)

    /** The local file of a finished DownloadManager row, or null when it has none. */
    fun resolveDownloadedFile(cursor: android.database.Cursor): java.io.File? =
        cursor.getString(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_LOCAL_URI))
            ?.let { android.net.Uri.parse(it).path }?.let { java.io.File(it) }

    /** A day's board drawn at [rect] (board units, dp) and [alpha] (Toolbar): the day's title over [content]. */
    @JvmStatic
    @Composable
    fun drawDay(day: Day, rect: DayRect, alpha: Float, content: @Composable () -> Unit, modifier: Modifier = Modifier, spec: AnimationSpec<Float>? = null) {
        Column(modifier.offset(rect.left.dp, rect.top.dp).size(rect.width.dp, rect.height.dp).alpha(alpha)) {
            Text(day.title, color = AppTheme.ink)
            content()
        }
    }

    fun string(json: kotlinx.serialization.json.JsonObject, key: String) = json.getString(key)
    fun stringList(json: kotlinx.serialization.json.JsonObject, key: String) = json.getStringList(key)
    fun intOrDefault(json: kotlinx.serialization.json.JsonObject, key: String, default: Int) = json.getInt(key, default)
    fun boolOrDefault(json: kotlinx.serialization.json.JsonObject, key: String, default: Boolean) = json.getBooleanOrDefault(key, default)
    fun element(json: kotlinx.serialization.json.JsonObject, key: String) = json.findEntry(key)
    fun getIntOrDefault(json: kotlinx.serialization.json.JsonObject, key: String, default: Int) = json.getInt(key, default)
    fun getObject(json: kotlinx.serialization.json.JsonObject, key: String) = json.getJsonObject(key)
    fun getString(json: kotlinx.serialization.json.JsonObject, key: String) = json.getString(key)

    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ResultScreen(word: kotlinx.serialization.json.JsonObject, learned: Boolean, onResult: (Any?) -> Any?) = app.ui.ResultScreen(word, learned, onResult)

    /** The blocks to replay ([items]), the one at [index] of [count] marked; a tap replays one ([onPick]). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ReplayDialog(index: Int, count: Int, items: List<*>, enabled: Boolean, onPick: (Any?) -> Any?, onDismiss: () -> Unit) {
        androidx.compose.material3.AlertDialog(
            onDismiss,
            confirmButton = { androidx.compose.material3.TextButton(onDismiss) { androidx.compose.material3.Text(localized("close")) } },
            title = { androidx.compose.material3.Text("${index + 1} / $count") },
            text = {
                androidx.compose.foundation.layout.Column {
                    items.forEachIndexed { i, item ->
                        val title = (item as? kotlinx.serialization.json.JsonObject)?.getString("title")?.ifEmpty { null } ?: item.toString()
                        QuestionCard(title, null, androidx.compose.ui.Modifier, enabled, i == index, "", null, { onPick(item) })
                    }
                }
            },
        )
    }
}
