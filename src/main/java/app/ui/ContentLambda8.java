/*
 * Restart block that re-runs ChatHistoryKt.MessageItem when Compose recomposes the item, using the
 * message index, line, role flags, text and layout options it captured. Each of the three variant
 * branches makes the identical call, so variant only tells apart instances that share this class.
 */
package app.ui;

import kotlin.Unit;
import meta.ItemStyle;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import w0.r_2;

public final class ContentLambda8 implements Function2 {
    public final int variant;
    public final int index;
    public final ChatLine line;
    public final boolean isUser;
    public final boolean isLast;
    public final String text;
    public final boolean showActions;
    public final boolean compact;
    public final ItemStyle itemStyle;
    public final Modifier modifier;
    /**
     * The caller's changed mask; invoke sets its low bit, the force flag, before passing it on.
     */
    public final int changedFlags;
    /**
     * Passed through untouched as MessageItem's last argument.
     */
    public final int defaultFlags;

    /**
     * Argument order differs from field order: i is index, i2 is changedFlags, i3 is defaultFlags
     * and the final i4 is the variant.
     */
    public ContentLambda8(int i, ChatLine chatLine, boolean z, boolean z2, String str, boolean z3, boolean z4, ItemStyle itemStyle, Modifier modifier, int i2, int i3, int i4) {
        this.variant = i4;
        this.index = i;
        this.line = chatLine;
        this.isUser = z;
        this.isLast = z2;
        this.text = str;
        this.showActions = z3;
        this.compact = z4;
        this.itemStyle = itemStyle;
        this.modifier = modifier;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only the low bit is added; the rest of the mask reaches MessageItem exactly as
                // captured.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChatHistoryKt.MessageItem(this.index, this.line, this.isUser, this.isLast, this.text, this.showActions, this.compact, this.itemStyle, this.modifier, composer, flags, this.defaultFlags);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChatHistoryKt.MessageItem(this.index, this.line, this.isUser, this.isLast, this.text, this.showActions, this.compact, this.itemStyle, this.modifier, composer, flags, this.defaultFlags);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChatHistoryKt.MessageItem(this.index, this.line, this.isUser, this.isLast, this.text, this.showActions, this.compact, this.itemStyle, this.modifier, composer, flags, this.defaultFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
