/*
 * Two-argument Compose callback that replays one of sixteen captured composable calls, chosen by
 * h, using the values in j and k. Kind 0 re-invokes a ComposableLambdaImpl, and kind 1 lays out
 * the inline children of an AnnotatedString. Kinds 2 to 12 call app screens and components, and
 * kind 13 animates a Transition toward k. Kind 14 provides one ProvidedValue around content, and
 * the default provides an array of them. The constructors differ only in argument order, so the
 * caller must pick a kind whose casts match the stored values.
 */
package e1;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

import app.ui.BoardKt;
import app.ui.ChatComponents;
import app.ui.ChatHistoryKt;
import app.ui.DayLevelStage;
import app.ui.IconViews;
import app.ui.MessageExtensionsKt;
import app.ui.ProfileImages;
import app.ui.ProfileScreen;
import app.ui.ProfileState;
import app.ui.ProviderSetupKt;
import app.ui.ScrollTarget;
import app.ui.StageState;
import app.ui.TextHighlight;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.animation.core.Transition;

// Composable lambdas capturing two values; h picks the body, i holds the changed flags.
public final class d_2 implements kotlin.jvm.functions.Function2 {
    public final int h;
    public final Object j;
    public final Object k;
    public final int i;

    /**
     * General constructor: changed comes first and the kind second.
     */
    public d_2(final int changed, final int kind, final Object first, final Object second) {
        this.h = kind;
        this.j = first;
        this.k = second;
        this.i = changed;
    }

    /**
     * Here the kind comes last. The first value goes to j and the second to k.
     */
    public d_2(final int changed, final Object first, final Object second, final int extra, final int kind) {
        this.h = kind;
        this.i = changed;
        this.j = first;
        this.k = second;
    }

    /**
     * The content lambda goes into j and the value into k. This matches kind 0, which passes k to
     * the lambda, and kind 2, which reads k as the section string and j as its content.
     */
    public d_2(final Object value, final ComposableLambdaImpl content, final int changed, final int kind) {
        this.h = kind;
        this.k = value;
        this.j = content;
        this.i = changed;
    }

    /**
     * This constructor always selects kind 3. Its last parameter, not changed, goes into i, and
     * kind 3 passes that value unaltered as IconImage's final argument.
     */
    public d_2(final androidx.compose.ui.graphics.ImageBitmap image, final androidx.compose.ui.Modifier modifier, final int changed, final int defaults) {
        this.h = 3;
        this.j = image;
        this.k = modifier;
        this.i = defaults;
    }

    @Override
    public final Object invoke(final Object composer, final Object flags) {
        switch (this.h) {
            case 0: {
                final ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.j;
                // As in the five-value class, only kind 0 sets the low bit after calling K.
                final int changed = w0.r_2.K(this.i) | 1;
                lambda.invoke(this.k, (androidx.compose.runtime.Composer) composer, changed);
                break;
            }

            case 1: {
                androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt.InlineChildren((androidx.compose.ui.text.AnnotatedString) this.j, (List) this.k, (androidx.compose.runtime.Composer) composer, w0.r_2.K(this.i | 1));
                break;
            }

            case 2: {
                ProviderSetupKt.providerSection((String) this.k, (ComposableLambdaImpl) this.j, (androidx.compose.runtime.Composer) composer, w0.r_2.K(this.i | 1));
                break;
            }

            case 3: {
                // For this kind the flags are the fixed K(1), and i travels as a separate trailing
                // argument.
                IconViews.IconImage((androidx.compose.ui.graphics.ImageBitmap) this.j, (androidx.compose.ui.Modifier) this.k, (androidx.compose.runtime.Composer) composer, w0.r_2.K(1), this.i);
                break;
            }

            case 4: {
                ProfileScreen.pressAnimationOverlay((ProfileState) this.j, (androidx.compose.ui.Modifier) this.k, (androidx.compose.runtime.Composer) composer, w0.r_2.K(this.i | 1));
                break;
            }

            case 5: {
                ProfileImages.Avatar((ProfileState) this.j, (androidx.compose.ui.geometry.Rect) this.k, (androidx.compose.runtime.Composer) composer, w0.r_2.K(this.i | 1));
                break;
            }

            case 6: {
                ChatHistoryKt.HistoryHeader((String) this.j, (Function0) this.k, (androidx.compose.runtime.Composer) composer, w0.r_2.K(this.i | 1));
                break;
            }

            case 7: {
                final Function0 onClick = (Function0) this.j;
                final androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.k;
                // Kinds 7 and 10 hand i to the callee as an ordinary leading int and use K(1) for
                // the flags. For these kinds i is data, not changed flags.
                final int changed = w0.r_2.K(1);
                ChatHistoryKt.HistoryOverlay(this.i, onClick, modifier, (androidx.compose.runtime.Composer) composer, changed);
                break;
            }

            case 8: {
                MessageExtensionsKt.MessageList((Function0) this.k, (ComposableLambdaImpl) this.j, (androidx.compose.runtime.Composer) composer, w0.r_2.K(this.i | 1));
                break;
            }

            case 9: {
                ChatComponents.HighlightedText((TextHighlight) this.j, (kotlin.jvm.functions.Function2) this.k, (androidx.compose.runtime.Composer) composer, w0.r_2.K(this.i | 1));
                break;
            }

            case 10: {
                final ScrollTarget target = (ScrollTarget) this.j;
                final Function0 onClick = (Function0) this.k;
                final int changed = w0.r_2.K(1);
                ChatComponents.ScrollDownButton(this.i, target, onClick, (androidx.compose.runtime.Composer) composer, changed);
                break;
            }

            case 11: {
                BoardKt.StageItem((DayLevelStage) this.j, (StageState) this.k, (androidx.compose.runtime.Composer) composer, w0.r_2.K(this.i | 1));
                break;
            }

            case 12: {
                BoardKt.ChoiceButton((DayLevelStage) this.j, (androidx.compose.ui.Modifier) this.k, (androidx.compose.runtime.Composer) composer, w0.r_2.K(this.i | 1));
                break;
            }

            case 13: {
                final Transition target = (Transition) this.j;
                final int changed = w0.r_2.K(this.i | 1);
                // The Transition is driven toward k as its target state within this composition.
                target.animateTo$animation_core(this.k, (androidx.compose.runtime.Composer) composer, changed);
                break;
            }

            case 14: {
                // Kind 14 expects a single ProvidedValue in j. Any h above 14 reaches the default
                // branch and needs an array there instead.
                w0.r_2.a((androidx.compose.runtime.ProvidedValue) this.j, (kotlin.jvm.functions.Function2) this.k, (androidx.compose.runtime.Composer) composer, w0.r_2.K(this.i | 1));
                break;
            }

            default: {
                w0.r_2.b((androidx.compose.runtime.ProvidedValue[]) this.j, (kotlin.jvm.functions.Function2) this.k, (androidx.compose.runtime.Composer) composer, w0.r_2.K(this.i | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
