/*
 * Restart lambda that Compose invokes with a composer and a changed integer to run one composable
 * again, with kind choosing the composable and first, second, third and number holding its
 * captured arguments. A composable that ends a restart group builds one of these with its own
 * arguments and hands it to the scope update, as FontLoadState does with kind 1. invoke then casts
 * the captured objects back and repeats the call. In most cases number carries the caller's
 * changed flags and is passed on with its lowest bit set through w0.r_2.K, while the incoming
 * changed value is only touched. Case 5 instead emits one layout node per word directly.
 */
package app.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.AnswerViews;
import app.ui.AppTheme;
import app.ui.BoardKt;
import app.ui.CardUtils;
import app.ui.ComponentsKt;
import app.ui.CosmosScreen;
import app.ui.Day;
import app.ui.HeaderKind;
import app.ui.Dimensions;
import app.ui.DispatchLambda;
import app.ui.ItemRow;
import app.ui.PracticeSettings;
import app.ui.QuizViewKt;
import app.ui.Scene;
import app.ui.SetupScreensKt;
import app.ui.Shapes;
import app.ui.TextSizes;
import app.ui.WordScreens;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;

public final class ComposableCallLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke; the constructors that fix it set 0, 5, 7 or 9.
     */
    public final int kind;
    /**
     * Usually the changed flags of the composable being restarted. In case 5 it is the index of
     * the selected word, and in cases 0, 9, 11, 12 and 18 it is handed over as a separate
     * argument.
     */
    public final int number;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General form with number before kind; FontLoadState passes its changed value first here.
     */
    public ComposableCallLambda(int number, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
    }

    /**
     * Fixes kind 0 for a lazy layout item; the trailing int is not stored.
     */
    public ComposableCallLambda(androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider first, Object second, int number, Object third, int ignored) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
    }

    /**
     * Same as the general form with the arguments in another order; the fourth int is not stored.
     */
    public ComposableCallLambda(Object first, Object second, Object third, int ignored, int number, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
    }

    /**
     * Fixes kind 5: first is the word list, second the label list, number the selected index and
     * third the map handed to each WordText.
     */
    public ComposableCallLambda(List first, List second, int number, Map third) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
    }

    /**
     * Fixes kind 7; its first list parameter is stored as second and its second as first, and case
     * 7 reverses this again when calling WordChipRow.
     */
    public ComposableCallLambda(List second, List first, androidx.compose.runtime.internal.ComposableLambdaImpl third, int number) {
        this.kind = 7;
        this.second = second;
        this.first = first;
        this.third = third;
        this.number = number;
    }

    /**
     * Fixes kind 9 for a Scene; the trailing int is not stored.
     */
    public ComposableCallLambda(Scene first, int number, Modifier second, kotlin.jvm.functions.Function1 third, int ignored) {
        this.kind = 9;
        this.first = first;
        this.number = number;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int number = this.number;
        Object third = this.third;
        Object second = this.second;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider items = (androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider) first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                int changed = w0.r_2.K(1);
                // This case and cases 9, 11, 12 and 18 pass w0.r_2.K(1) as the flags and hand
                // number over as a separate argument instead.
                FoundationPrivates.skippableItem(items, second, number, third, composer, changed);
                return unit;
            }
            case 1: {
                androidx.compose.runtime.saveable.SaveableStateHolder fontLoadState = (androidx.compose.runtime.saveable.SaveableStateHolder) first;
                androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                // Cases 1 and 4 make the same call. Kind 1 is the one FontLoadState schedules for
                // its own restart, so this re-enters its SaveableStateProvider with the original
                // changed value.
                fontLoadState.SaveableStateProvider(second, (kotlin.jvm.functions.Function2) content, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 2: {
                androidx.compose.runtime.internal.ComposableLambdaImpl lambda = (androidx.compose.runtime.internal.ComposableLambdaImpl) first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                // Unlike the other cases, the lowest bit is set on the result of w0.r_2.K rather
                // than on number before the call.
                lambda.invoke(second, third, composer, w0.r_2.K(number) | 1);
                return unit;
            }
            case 3: {
                androidx.compose.foundation.text.TextLinkScope sync = (androidx.compose.foundation.text.TextLinkScope) first;
                Object[] keys = (Object[]) second;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                FoundationPrivates.styleAnnotation(sync, keys, callback, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 4: {
                androidx.compose.runtime.saveable.SaveableStateHolder holder = (androidx.compose.runtime.saveable.SaveableStateHolder) first;
                androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                holder.SaveableStateProvider(second, (kotlin.jvm.functions.Function2) content, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 5: {
                Iterable words = (List) first;
                Map map = (Map) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                int changed = ((Integer) rawChanged).intValue();
                // When the low two bits of changed equal 2, the arguments are known unchanged:
                // with changed 2, shouldRun is false and the composer may skip the whole list,
                // while changed 0, 1 or 3 makes shouldRun true.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    int index = 0;
                    for (Object item : words) {
                        int nextIndex = index + 1;
                        // index turns negative only after int overflow; that case calls a.a_2.Q
                        // and then throws.
                        if (index < 0) {
                            a.a_2.Q();
                            throw null;
                        }
                        String word = (String) item;
                        androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = z.i_2.a;
                        // Each word gets its own layout node, whose measure policy uses the
                        // Dimensions spacing and whose key hash, composition locals and modifier
                        // are read from the composer at this point.
                        MeasurePolicy measurePolicy = z.t_2.a(z.i_2.g(Dimensions.getSpacing()), k1.d_2.u, composerImpl, 54);
                        int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier.Companion modifierCompanion = k1.n_2.a;
                        Modifier modifier = k1.a_2.c(modifierCompanion, composerImpl);
                        l2.h_2.c.getClass();
                        Function0 factory = l2.g_2.b;
                        // startReusableNode must pair with endNode below. A new node is created
                        // only while the composer is inserting; otherwise the existing node at
                        // this slot is reused.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        // The node's measure policy, composition locals, key hash and modifier are
                        // applied before any child content is emitted into it.
                        w0.r_2.H(measurePolicy, l2.g_2.f, composerImpl);
                        w0.r_2.H(locals, l2.g_2.e, composerImpl);
                        w0.r_2.w(composerImpl, keyHash, l2.g_2.g);
                        w0.r_2.D(l2.g_2.h, composerImpl);
                        w0.r_2.H(modifier, l2.g_2.d, composerImpl);
                        // The label for this index comes from the second list. When none comes
                        // back, an empty replace group is still opened under a different key from
                        // the labelled one, so each word emits a balanced group either way.
                        String label = (String) b8.p_2.p0(index, (List) second);
                        if (label == null) {
                            composerImpl.startReplaceGroup(1823645923);
                        } else {
                            composerImpl.startReplaceGroup(1823645924);
                            QuizViewKt.LineLabel(index + 4, 0, label, null, composerImpl);
                        }
                        composerImpl.endReplaceGroup();
                        // number acts as the selected word's index here. For four words and number
                        // 2, only the third word takes the accent branch; a number outside the
                        // list highlights none.
                        if (index != number) {
                            composerImpl.startReplaceGroup(-1880833109);
                            long textColor = AppTheme.getTextColor();
                            QuizViewKt.WordText(word, map, textColor, TextSizes.getBody(), a3.y_2.o, textColor, null, composerImpl, 224640, 64);
                            composerImpl.endReplaceGroup();
                        } else {
                            // the selected word is drawn highlighted and outlined
                            composerImpl.startReplaceGroup(-1880829469);
                            long accentColor = AppTheme.getAccentColor();
                            long fontSize = TextSizes.getBody();
                            FontWeight weight = a3.y_2.o;
                            // The remembered slot is filled only on first composition, so later
                            // recompositions of this word reuse the same DispatchLambda instance.
                            Object remembered = composerImpl.rememberedValue();
                            if (remembered == w0.l_2.a) {
                                remembered = new DispatchLambda(3);
                                composerImpl.updateRememberedValue(remembered);
                            }
                            QuizViewKt.WordText(word, map, accentColor, fontSize, weight, accentColor,
                                    CardUtils.outlined(o1.i_2.e(modifierCompanion, (kotlin.jvm.functions.Function1) remembered), Dimensions.getStroke() * 2, 0, Shapes.rounded(), 2),
                                    composerImpl, 224640, 0);
                            composerImpl.endReplaceGroup();
                        }
                        // Closes the per-word node; index then advances, so the next word's label
                        // lookup and selection check use its own position.
                        composerImpl.endNode();
                        index = nextIndex;
                    }
                } else {
                    // When skipped, the rows emitted earlier stay as they were.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ArrayList list = (ArrayList) first;
                String text = (String) second;
                androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                QuizViewKt.WordChips(list, text, content, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 7: {
                List list = (List) first;
                androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                // Passes second as the first argument, undoing the swapped storage done by the
                // kind 7 constructor.
                QuizViewKt.WordChipRow((List) second, list, content, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 8: {
                String title = (String) first;
                List options = (List) second;
                Function0 onDismiss = (Function0) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                ComponentsKt.optionsDialog(title, options, onDismiss, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 9: {
                Scene scene = (Scene) first;
                Modifier modifier = (Modifier) second;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                CosmosScreen.renderOwnedItems(scene, number, modifier, callback, composer, w0.r_2.K(1));
                return unit;
            }
            case 10: {
                Day dayArea = (Day) first;
                HeaderKind dayState = (HeaderKind) second;
                Function0 onClick = (Function0) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                BoardKt.DayHeader(dayArea, dayState, onClick, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 11: {
                Function0 onPrevious = (Function0) first;
                Function0 onNext = (Function0) second;
                Modifier modifier = (Modifier) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                // number goes last here, after the flags.
                AnswerViews.drawNavButtons(onPrevious, onNext, modifier, composer, w0.r_2.K(1), number);
                return unit;
            }
            case 12: {
                ItemRow itemRow = (ItemRow) first;
                Modifier modifier = (Modifier) second;
                Function0 onClick = (Function0) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                WordScreens.WordRow(itemRow, modifier, onClick, composer, w0.r_2.K(1), number);
                return unit;
            }
            case 13: {
                String title = (String) first;
                Modifier modifier = (Modifier) second;
                androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                // content is passed on as a plain two-argument function.
                PracticeSettings.Section(title, modifier, (kotlin.jvm.functions.Function2) content, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 14: {
                String title = (String) first;
                String text = (String) second;
                Modifier modifier = (Modifier) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                SetupScreensKt.titledText(title, text, modifier, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 15: {
                androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession source = (androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession) first;
                androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider style = (androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider) second;
                Function0 onClick = (Function0) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                FoundationPrivates.openContextMenu(source, style, onClick, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 16: {
                Modifier modifier = (Modifier) first;
                androidx.compose.runtime.CompositionLocal state = (androidx.compose.runtime.CompositionLocal) second;
                androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                a.a_2.b(modifier, state, content, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 17: {
                androidx.compose.foundation.text.selection.OffsetProvider source = (androidx.compose.foundation.text.selection.OffsetProvider) first;
                androidx.compose.ui.Alignment alignment = (androidx.compose.ui.Alignment) second;
                androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                q7.h_2.b(source, alignment, content, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 18: {
                Modifier modifier = (Modifier) first;
                androidx.compose.foundation.contextmenu.ContextMenuColors state = (androidx.compose.foundation.contextmenu.ContextMenuColors) second;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                u.f_2.b(modifier, state, callback, composer, w0.r_2.K(1), number);
                return unit;
            }
            default: {
                androidx.compose.foundation.contextmenu.ContextMenuColors state = (androidx.compose.foundation.contextmenu.ContextMenuColors) first;
                Modifier modifier = (Modifier) second;
                androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                // Any kind not listed above, including 19 and beyond, reaches this branch and
                // casts first to ContextMenuColors and second to Modifier.
                u.f_2.a(state, modifier, content, composer, w0.r_2.K(number | 1));
                return unit;
            }
        }
    }
}
