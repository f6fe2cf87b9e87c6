package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ImageBitmap;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** SettingsScreens' SettingsContent in R8's form, with one changed mask (ScreenContentWrapper calls it). */
public final class SettingsScreen {
    private SettingsScreen() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void SettingsContent(String name, String email, LanguageBook device, List studyLanguages, String appLanguage,
            String nativeLanguage, Function3 onLanguages, Function0 onSignOut, List status, String cultId, Function0 onCalendarAccess,
            Function1 onCalendar, String accent, String gender, Function2 onVoice, ImageBitmap avatar, List extraItems, String palette,
            Function0 onPhoto, Function1 onPalette, Function1 onTextScale, Composer composer, int changed) {
        SettingsScreens.SettingsContent(name, email, device, studyLanguages, appLanguage, nativeLanguage, onLanguages, onSignOut, status,
                cultId, onCalendarAccess, onCalendar, accent, gender, onVoice, avatar, extraItems, palette, onPhoto, onPalette, onTextScale,
                composer, changed, 0, 0);
    }
}
