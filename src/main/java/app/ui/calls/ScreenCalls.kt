package app.ui.calls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ImageBitmap
import app.ui.CourseKey
import app.ui.LanguageBook
import app.ui.ResultItem
import app.ui.compose

// Facades ComposeLambda calls with a hand-passed composer, under their compiled names. Kotlin can't name a file
// facade or pass a composer, so these live in a package of their own and ComposeLambda imports them.

object SetupScreensKt {
    @Suppress("UNCHECKED_CAST")
    fun languagePicker(book: LanguageBook, chosen: CourseKey?, onPick: Function1<*, *>, composer: Composer, changed: Int) =
        compose(composer, changed) { app.ui.languagePicker(book, chosen, onPick as (CourseKey) -> Unit) }
}

object SettingsScreens {
    /** Bit 4 of [mask]: a parameter R8 dropped takes its default. */
    @Suppress("UNCHECKED_CAST")
    fun VoicePicker(accent: String, gender: String, onVoice: Function2<*, *, *>, showsAccentPicker: Boolean, composer: Composer, changed: Int, mask: Int) =
        compose(composer, changed) { app.ui.VoicePicker(accent, gender, onVoice as (String, String) -> Unit, showsAccentPicker) }

    fun ProfileHeader(name: String, email: String, avatar: ImageBitmap?, onSignOut: Function0<*>, composer: Composer, changed: Int) =
        compose(composer, changed) { app.ui.ProfileHeader(name, email, avatar) { onSignOut() } }
}

object QuizViewKt {
    fun ResultBadge(item: ResultItem, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        compose(composer, changed) { app.ui.ResultBadge(item) { onDismiss() } }
}
