package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.ImageBitmap;

/**
 * Adapts the two-argument composable call to SettingsContent, forwarding every captured value
 * unchanged.
 */
public final class ScreenContentWrapper implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final LanguageBook config;
    public final List options;
    public final String primaryText;
    public final String secondaryText;
    public final kotlin.jvm.functions.Function3 optionContent;
    public final Function0 onPrimaryClick;
    public final List entries;
    public final String entriesLabel;
    public final Function0 onSecondaryClick;
    public final kotlin.jvm.functions.Function1 onEntrySelected;
    public final String footerText;
    public final String footerLabel;
    public final kotlin.jvm.functions.Function2 headerContent;
    public final ImageBitmap accent;
    public final List extraItems;
    public final String extraLabel;
    public final Function0 onExtraClick;
    public final kotlin.jvm.functions.Function1 onFirstChange;
    public final kotlin.jvm.functions.Function1 onSecondChange;

    /**
     * flags is accepted but not stored or used.
     */
    public ScreenContentWrapper(String title, String subtitle, LanguageBook config, List options, String primaryText,
            String secondaryText, kotlin.jvm.functions.Function3 optionContent, Function0 onPrimaryClick, List entries, String entriesLabel,
            Function0 onSecondaryClick, kotlin.jvm.functions.Function1 onEntrySelected, String footerText, String footerLabel,
            kotlin.jvm.functions.Function2 headerContent, ImageBitmap accent, List extraItems, String extraLabel, Function0 onExtraClick,
            kotlin.jvm.functions.Function1 onFirstChange, kotlin.jvm.functions.Function1 onSecondChange, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.config = config;
        this.options = options;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.optionContent = optionContent;
        this.onPrimaryClick = onPrimaryClick;
        this.entries = entries;
        this.entriesLabel = entriesLabel;
        this.onSecondaryClick = onSecondaryClick;
        this.onEntrySelected = onEntrySelected;
        this.footerText = footerText;
        this.footerLabel = footerLabel;
        this.headerContent = headerContent;
        this.accent = accent;
        this.extraItems = extraItems;
        this.extraLabel = extraLabel;
        this.onExtraClick = onExtraClick;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // Always passes 1 as the changed mask, so SettingsContent gets a forced, non-skippable
        // call instead of the caller's flags.
        int changedFlags = w0.r_2.K(1);
        SettingsScreen.SettingsContent(title, subtitle, config, options, primaryText, secondaryText, optionContent,
                onPrimaryClick, entries, entriesLabel, onSecondaryClick, onEntrySelected, footerText, footerLabel,
                headerContent, accent, extraItems, extraLabel, onExtraClick, onFirstChange, onSecondChange, composer,
                changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
