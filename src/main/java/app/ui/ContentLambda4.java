/*
 * Packages one of seven composable bodies as a function of a composer and a change mask, with the
 * kind set at construction selecting the body. The five Object fields are shared slots whose names
 * fit only kind 0; the other kinds store different types in them, so invoke must cast each slot
 * according to kind. Kinds 1 to 5 forward to another composable with a fixed value from w0.r_2.K
 * and ignore the incoming mask. Kinds 0 and 6 draw inline, check the mask to decide whether to
 * skip, and either open keyed groups or emit a layout node directly.
 */
package app.ui;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ContentLambda4 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Slot use differs by kind; for example kind 4 keeps selected in key, stored in address, book
     * in onCopy, langs in onDismiss and onSelect in copiedKeys.
     */
    public final Object key;
    public final Object address;
    public final Object onDismiss;
    public final Object onCopy;
    public final Object copiedKeys;

    public ContentLambda4(String systemPrompt, String code, kotlin.jvm.functions.Function1 copyPassword, Function0 onDismiss, androidx.compose.runtime.MutableState copiedKeys) {
        this.kind = 0;
        this.key = systemPrompt;
        this.address = code;
        this.onCopy = copyPassword;
        this.onDismiss = onDismiss;
        this.copiedKeys = copiedKeys;
    }

    public ContentLambda4(String key, ActivityData model, String prompt, kotlin.jvm.functions.Function2 onSubmit, Function0 onCancel, int flags) {
        this.kind = 1;
        this.key = key;
        this.onCopy = model;
        this.address = prompt;
        this.copiedKeys = onSubmit;
        this.onDismiss = onCancel;
    }

    public ContentLambda4(String key, Function0 onDismiss, Modifier modifier, Modifier innerModifier, androidx.compose.runtime.internal.ComposableLambdaImpl content, int number) {
        this.kind = 2;
        this.key = key;
        this.onDismiss = onDismiss;
        this.address = modifier;
        this.onCopy = innerModifier;
        this.copiedKeys = content;
    }

    public ContentLambda4(DayState state, DayState dbState, kotlin.jvm.functions.Function1 navNotice, Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl content, int mask) {
        this.kind = 3;
        this.key = state;
        this.address = dbState;
        this.onCopy = navNotice;
        this.onDismiss = modifier;
        this.copiedKeys = content;
    }

    public ContentLambda4(LanguageBook book, List langs, String selected, String stored, kotlin.jvm.functions.Function3 onSelect, int mask) {
        this.kind = 4;
        this.onCopy = book;
        this.onDismiss = langs;
        this.key = selected;
        this.address = stored;
        this.copiedKeys = onSelect;
    }

    /**
     * Kind 6 has no case of its own; invoke reaches it through the default branch.
     */
    public ContentLambda4(Modifier modifier, androidx.compose.runtime.MutableState helpState, androidx.compose.runtime.internal.ComposableLambdaImpl content, androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider boxScope, Function0 helpText) {
        this.kind = 6;
        this.key = modifier;
        this.copiedKeys = helpState;
        this.address = content;
        this.onCopy = boxScope;
        this.onDismiss = helpText;
    }

    public ContentLambda4(ImageVector shape, String title, List options, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function1 onHelp, int phase) {
        this.kind = 5;
        this.address = shape;
        this.key = title;
        this.onDismiss = options;
        this.onCopy = onClick;
        this.copiedKeys = onHelp;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                String systemPrompt = (String) this.key;
                String code = (String) this.address;
                kotlin.jvm.functions.Function1 copyPassword = (kotlin.jvm.functions.Function1) this.onCopy;
                Function0 onDismiss = (Function0) this.onDismiss;
                androidx.compose.runtime.State copiedKeys = (androidx.compose.runtime.MutableState) this.copiedKeys;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The translated wait text, in the new-status color, is shown only while
                    // systemPrompt is not among the enabled plugins; the else branch still opens a
                    // group so that both paths have the same structure.
                    if (!AiSettings.getEnabledPlugins().contains(systemPrompt)) {
                        composerImpl.startReplaceGroup(-167273434);
                        t0.h0_2.a(I18n.translate("chatgpt_wait"), null, AppTheme.getNewStatusColor(), TimeConstants.valueThirteen, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 262122);
                    } else {
                        composerImpl.startReplaceGroup(-890440925);
                    }
                    // endReplaceGroup closes whichever group the if or the else opened, which is
                    // why it sits after both branches.
                    composerImpl.endReplaceGroup();
                    // The pager appears when both checks agree: if copiedKeys and the connector
                    // map both contain the prompt, true == true; if neither does, false == false
                    // also shows it; if only one does, nothing is drawn.
                    if (((Set) copiedKeys.getValue()).contains(systemPrompt) == ProviderSetupKt.getWayConnectorsByName().containsKey(systemPrompt)) {
                        composerImpl.startReplaceGroup(-898409661);
                        // The movable group keyed by systemPrompt ties this pager's composition
                        // state to that prompt even if the surrounding content is reordered.
                        composerImpl.startMovableGroup(-167268687, systemPrompt);
                        // Builds a single Step that carries code and a DeferredAction created from
                        // code and 4, passes it through a.a_2.F, and hands copyPassword and
                        // onDismiss to the pager unchanged.
                        ProviderSetupKt.guidePager(a.a_2.F(new Step(I18n.translate("address"), code, Icons.MENU, I18n.translate("address_copied"), "", true, new DeferredAction(code, 4))), copyPassword, onDismiss, null, composerImpl, 0, 8);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-890313949);
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppContextHolder.ItemSection((String) this.key, (ActivityData) this.onCopy, (String) this.address, (kotlin.jvm.functions.Function2) this.copiedKeys, (Function0) this.onDismiss, composer, w0.r_2.K(27649));
                break;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                ChatComponents.QuoteBlock((String) this.key, (Function0) this.onDismiss, (Modifier) this.address, (Modifier) this.onCopy, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.copiedKeys, composer, w0.r_2.K(24577));
                break;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                DayScaffold.DayContent((DayState) this.key, (DayState) this.address, (kotlin.jvm.functions.Function1) this.onCopy, (Modifier) this.onDismiss, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.copiedKeys, composer, w0.r_2.K(27649));
                break;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // languagePicker receives book from onCopy and langs from onDismiss, as stored by
                // the kind 4 constructor.
                DayScaffold.languagePicker((LanguageBook) this.onCopy, (List) this.onDismiss, (String) this.key, (String) this.address, (kotlin.jvm.functions.Function3) this.copiedKeys, composer, w0.r_2.K(1));
                break;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                DayScaffold.languageSection((ImageVector) this.address, (String) this.key, (List) this.onDismiss, (kotlin.jvm.functions.Function1) this.onCopy, (kotlin.jvm.functions.Function1) this.copiedKeys, composer, w0.r_2.K(7));
                break;
            }
            default: {
                Modifier modifier = (Modifier) this.key;
                androidx.compose.runtime.MutableState helpState = (androidx.compose.runtime.MutableState) this.copiedKeys;
                androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.address;
                androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider boxScope = (androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider) this.onCopy;
                Function0 helpText = (Function0) this.onDismiss;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // The StateUpdater2 over helpState is created only when the slot equals w0.l_2.a
                // and is reused after that, so recomposition does not build a new updater.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object stateUpdater = composerImpl.rememberedValue();
                    if (stateUpdater == w0.l_2.a) {
                        stateUpdater = new StateUpdater2(helpState, 16);
                        composerImpl.updateRememberedValue(stateUpdater);
                    }
                    // The remembered updater is applied to the caller's modifier through j2.y_2.k
                    // before the node is built.
                    Modifier updated = j2.y_2.k(modifier, (kotlin.jvm.functions.Function1) stateUpdater);
                    MeasurePolicy measurePolicy = z.o_2.d(k1.d_2.h, true);
                    // The composite key hash, the current locals and the modifier from k1.a_2.c
                    // are read before the node starts, and are then written into it once it
                    // exists.
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = k1.a_2.c(updated, composerImpl);
                    l2.h_2.c.getClass();
                    Function0 factory = l2.g_2.b;
                    // emit the layout node, then fill in its policy, locals, key and modifier
                    composerImpl.startReusableNode();
                    // On first insertion a new node is created from factory; on recomposition the
                    // existing node is reused instead.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    w0.r_2.H(measurePolicy, l2.g_2.f, composerImpl);
                    w0.r_2.H(localMap, l2.g_2.e, composerImpl);
                    w0.r_2.w(composerImpl, hashCode, l2.g_2.g);
                    w0.r_2.D(l2.g_2.h, composerImpl);
                    w0.r_2.H(materialized, l2.g_2.d, composerImpl);
                    // content and then the context menu are emitted before endNode, so both become
                    // children of this node, with content first.
                    content.invoke(composerImpl, Integer.valueOf(0));
                    boxScope.ContextMenu(helpText, composerImpl, 6);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
