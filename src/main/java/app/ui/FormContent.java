package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.ImageBitmap;

/**
 * Holds every argument of MainScreen and replays the call with forced flags. The field order must
 * match MainScreen's parameter order.
 */
public final class FormContent implements kotlin.jvm.functions.Function2 {
    public final Report report;
    public final ActivityData dayViewModel;
    public final PathState pathState;
    public final boolean editable;
    public final String title;
    public final ImageBitmap accent;
    public final float progress;
    public final DayType dayType;
    public final Function0 onBack;
    public final Function0 onNext;
    public final Function0 onPrevious;
    public final Function0 onRefresh;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function2 onItemAction;
    public final Function0 onOpenSettings;
    public final Function0 onOpenHistory;
    public final List items;
    public final String query;
    public final kotlin.jvm.functions.Function1 onQueryChange;
    public final boolean showHints;
    public final ContentSource source;
    public final Function0 onSourceClick;
    public final Integer selectedIndex;
    public final kotlin.jvm.functions.Function1 onIndexChange;
    public final Function0 onDismiss;
    public final kotlin.jvm.functions.Function2 onEntryChange;
    /**
     * Stored as Object but only ever assigned from a List, so the cast in invoke holds.
     */
    public final Object entries;
    public final kotlin.jvm.functions.Function2 onEntryAction;
    public final boolean expanded;
    public final kotlin.jvm.functions.Function1 onExpandedChange;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final String message;
    public final String hint;
    public final kotlin.jvm.functions.Function4 itemContent;
    public final kotlin.jvm.functions.Function1 onMessageChange;
    public final kotlin.jvm.functions.Function2 onSend;
    public final boolean chatVisible;
    public final ChatViewModel chatViewModel;
    public final Function0 onCloseChat;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl footer;

    /**
     * flags is accepted but not stored or used.
     */
    public FormContent(Report report, ActivityData dayViewModel, PathState pathState, boolean editable, String title,
            ImageBitmap accent, float progress, DayType dayType, Function0 onBack, Function0 onNext, Function0 onPrevious,
            Function0 onRefresh, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function2 onItemAction, Function0 onOpenSettings,
            Function0 onOpenHistory, List items, String query, kotlin.jvm.functions.Function1 onQueryChange, boolean showHints,
            ContentSource source, Function0 onSourceClick, Integer selectedIndex, kotlin.jvm.functions.Function1 onIndexChange,
            Function0 onDismiss, kotlin.jvm.functions.Function2 onEntryChange, List entries, kotlin.jvm.functions.Function2 onEntryAction, boolean expanded,
            kotlin.jvm.functions.Function1 onExpandedChange, Function0 onConfirm, Function0 onCancel, String message, String hint,
            kotlin.jvm.functions.Function4 itemContent, kotlin.jvm.functions.Function1 onMessageChange, kotlin.jvm.functions.Function2 onSend, boolean chatVisible,
            ChatViewModel chatViewModel, Function0 onCloseChat, androidx.compose.runtime.internal.ComposableLambdaImpl footer, int flags) {
        this.report = report;
        this.dayViewModel = dayViewModel;
        this.pathState = pathState;
        this.editable = editable;
        this.title = title;
        this.accent = accent;
        this.progress = progress;
        this.dayType = dayType;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.onItemAction = onItemAction;
        this.onOpenSettings = onOpenSettings;
        this.onOpenHistory = onOpenHistory;
        this.items = items;
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.showHints = showHints;
        this.source = source;
        this.onSourceClick = onSourceClick;
        this.selectedIndex = selectedIndex;
        this.onIndexChange = onIndexChange;
        this.onDismiss = onDismiss;
        this.onEntryChange = onEntryChange;
        this.entries = entries;
        this.onEntryAction = onEntryAction;
        this.expanded = expanded;
        this.onExpandedChange = onExpandedChange;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.message = message;
        this.hint = hint;
        this.itemContent = itemContent;
        this.onMessageChange = onMessageChange;
        this.onSend = onSend;
        this.chatVisible = chatVisible;
        this.chatViewModel = chatViewModel;
        this.onCloseChat = onCloseChat;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        ((Integer) o2).getClass();
        // Fixed changed mask; its low bit forces the call, whatever flags the caller passed.
        int changedFlags = w0.r_2.K(100663297);
        // Arguments are positional and many share a type, so a reorder would compile but mix up
        // callbacks.
        WordScreens.MainScreen(report, dayViewModel, pathState, editable, title, accent, progress, dayType, onBack,
                onNext, onPrevious, onRefresh, onSelect, onItemAction, onOpenSettings, onOpenHistory, items, query,
                onQueryChange, showHints, source, onSourceClick, selectedIndex, onIndexChange, onDismiss,
                onEntryChange, (List) entries, onEntryAction, expanded, onExpandedChange, onConfirm, onCancel,
                message, hint, itemContent, onMessageChange, onSend, chatVisible, chatViewModel, onCloseChat, footer,
                composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
