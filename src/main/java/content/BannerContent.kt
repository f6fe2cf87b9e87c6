package content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.NoticeInfo

/** A notice's banner over the main screen (SessionScreenLambda's): its text. */
class BannerContent(private val kind: Int, private val notice: NoticeInfo) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @androidx.compose.runtime.Composable () -> Unit = { Text(notice.text) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
