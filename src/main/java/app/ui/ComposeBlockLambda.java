/*
 * Wraps one of eight composable calls as a two-argument function that takes a composer and a
 * change mask, so the call can be stored and run later. Each constructor records a kind and
 * spreads its arguments over the generic fields first, second, third, enabled and key. invoke
 * switches on kind, casts the fields back and forwards them. Most kinds pass the target a value
 * derived from key and ignore the incoming mask; kind 1 instead draws its content inline and uses
 * the mask to decide whether to skip.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

public final class ComposeBlockLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final int kind;
    public final int key;
    /**
     * first, second and third hold different types for each kind, and not always in argument
     * order: kind 3 puts onStop in third and callback in second, kind 6 puts onClick in third and
     * the modifier in second, and kind 7 puts subtitle in third and onSelect in second.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeBlockLambda(boolean showHistory, ChatViewModel viewModel, kotlin.jvm.functions.Function1 selectItem, Function0 onClose, int changed) {
        this.kind = 0;
        this.enabled = showHistory;
        this.first = viewModel;
        this.second = selectItem;
        this.third = onClose;
        this.key = changed;
    }

    public ComposeBlockLambda(boolean thinking, meta.ActionItem attrCopy, QuotedMessage end, int started, List actions) {
        this.kind = 1;
        this.enabled = thinking;
        this.first = attrCopy;
        this.second = end;
        this.key = started;
        this.third = actions;
    }

    public ComposeBlockLambda(String title, boolean expanded, Modifier modifier3, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed) {
        this.kind = 2;
        this.first = title;
        this.enabled = expanded;
        this.second = modifier3;
        this.third = content;
        this.key = changed;
    }

    public ComposeBlockLambda(ApiClient client, Function0 onStop, kotlin.jvm.functions.Function1 callback, boolean enabled, int flags) {
        this.kind = 3;
        this.first = client;
        this.third = onStop;
        this.second = callback;
        this.enabled = enabled;
        this.key = flags;
    }

    /**
     * key holds defaults here, which invoke passes as the last VoicePicker argument, while the
     * composer value for this kind is always w0.r_2.K(1).
     */
    public ComposeBlockLambda(String title, String summary, kotlin.jvm.functions.Function2 onSelect, boolean enabled, int changed, int defaults) {
        this.kind = 4;
        this.first = title;
        this.second = summary;
        this.third = onSelect;
        this.enabled = enabled;
        this.key = defaults;
    }

    public ComposeBlockLambda(String title, String subtitle, boolean emphasized, int started, Function0 onLink, int mask) {
        this.kind = 5;
        this.first = title;
        this.second = subtitle;
        this.enabled = emphasized;
        this.key = started;
        this.third = onLink;
    }

    /**
     * Kind 7 has no case of its own; invoke reaches it through the default branch, which calls
     * ValueSection.
     */
    public ComposeBlockLambda(String title, String subtitle, boolean emphasized, int flags, kotlin.jvm.functions.Function1 onSelect, int mask) {
        this.kind = 7;
        this.first = title;
        this.third = subtitle;
        this.enabled = emphasized;
        this.key = flags;
        this.second = onSelect;
    }

    public ComposeBlockLambda(String label, boolean emphasized, Function0 onClick, Modifier modifier3, int started) {
        this.kind = 6;
        this.first = label;
        this.enabled = emphasized;
        this.third = onClick;
        this.second = modifier3;
        this.key = started;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The stored key is handed on with its low bit set, for example key 4 becomes 5;
                // the incoming changed value is only unboxed.
                int changed = w0.r_2.K(this.key | 1);
                ChatDialogs.showHistory(this.enabled, (ChatViewModel) this.first, (kotlin.jvm.functions.Function1) this.second, (Function0) this.third, composer, changed);
                break;
            }
            case 1: {
                meta.ActionItem item = (meta.ActionItem) this.first;
                QuotedMessage message = (QuotedMessage) this.second;
                List actions = (List) this.third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // The first argument is false only when changed & 3 equals 2, for example changed
                // = 6; when shouldExecute returns false the group is skipped with skipToGroupEnd.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // When thinking is on and an item exists, the message text goes to
                    // renderSelectableText with the range 0 to text.length() and the item's action
                    // and close callbacks.
                    if (this.enabled && item != null) {
                        composerImpl.startReplaceGroup(1505786748);
                        String text = message.text;
                        PanelKt.renderSelectableText(text, w2.f0_2.b(0, text.length()), TimeConstants.valueFifteen, (kotlin.jvm.functions.Function1) item.onAction, (Function0) item.onClose, composerImpl, 384);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1505790341);
                        // Otherwise the actions list is drawn under a LocalOnItemClick value that
                        // is null when there is no item.
                        androidx.compose.runtime.ProvidableCompositionLocal linkHandler = ChatComponents.LocalOnItemClick;
                        Function0 onClick;
                        if (item == null) {
                            // Each branch opens its own replace group with a distinct key, so the
                            // composer keeps the null and non-null cases apart.
                            composerImpl.startReplaceGroup(-565086488);
                            composerImpl.endReplaceGroup();
                            onClick = null;
                        } else {
                            composerImpl.startReplaceGroup(-565086487);
                            boolean itemChanged = composerImpl.changed(item);
                            int key = this.key;
                            // The click lambda is rebuilt only when item or key changed or the
                            // slot equals w0.l_2.a; otherwise the remembered instance is reused on
                            // recomposition.
                            boolean invalid = itemChanged | composerImpl.changed(key);
                            Object remembered = composerImpl.rememberedValue();
                            if (invalid || remembered == w0.l_2.a) {
                                remembered = new ActionItemLambda(item, key, 2);
                                composerImpl.updateRememberedValue(remembered);
                            }
                            onClick = (Function0) remembered;
                            composerImpl.endReplaceGroup();
                        }
                        // Provides onClick through LocalOnItemClick to content built by e1.n_2.c
                        // from a ListActionLambda of kind 1 over actions, so composables inside
                        // that content read this value from the local.
                        w0.r_2.a(linkHandler.provides(onClick), e1.n_2.c(1482019202, new ListActionLambda(1, actions), composerImpl), composerImpl, 56);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = w0.r_2.K(this.key | 1);
                ChatComponents.CollapsibleSection((String) this.first, this.enabled, (Modifier) this.second, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.third, composer, changed);
                break;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = w0.r_2.K(this.key | 1);
                ExampleComponents.showDialog((ApiClient) this.first, (Function0) this.third, (kotlin.jvm.functions.Function1) this.second, this.enabled, composer, changed);
                break;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kinds 4 and 5 always pass w0.r_2.K(1) as the change value; key goes instead as
                // the final VoicePicker argument or the fourth promptRow argument.
                int changed = w0.r_2.K(1);
                SettingsScreens.VoicePicker((String) this.first, (String) this.second, (kotlin.jvm.functions.Function2) this.third, this.enabled, composer, changed, this.key);
                break;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = w0.r_2.K(1);
                SetupScreensKt.promptRow((String) this.first, (String) this.second, this.enabled, this.key, (Function0) this.third, composer, changed);
                break;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = w0.r_2.K(this.key | 1);
                SetupScreensKt.navButton((String) this.first, this.enabled, (Function0) this.third, (Modifier) this.second, composer, changed);
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The default branch passes a fixed 27649 rather than a value derived from key,
                // and gives key to ValueSection as its fourth argument.
                int changed = w0.r_2.K(27649);
                SettingsComposablesKt.ValueSection((String) this.first, (String) this.third, this.enabled, this.key, (kotlin.jvm.functions.Function1) this.second, composer, changed);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
