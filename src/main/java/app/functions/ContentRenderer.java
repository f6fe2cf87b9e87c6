/*
 * Restartable wrapper that captures every argument of a LazyLists.lazyListWithDefaults call and
 * makes that call again whenever Compose invokes it with a Composer. It sets bit 0, the force bit,
 * on the captured changed mask before updateChangedFlags. changedFlags goes through unchanged as
 * the last mask.
 */
package app.functions;

import kotlin.Unit;

import androidx.compose.foundation.gestures.FlingBehavior;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import layout.ContentPadding;
import layout.VerticalArrangement;

import lists.LazyLists;

import androidx.compose.foundation.OverscrollEffect;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ui.ModifierChain;
import ui.VerticalAlignment;

public final class ContentRenderer implements Function2 {

    /**
     * Each parameter goes into the field of the same name. invoke passes them to
     * lazyListWithDefaults in this declared order, with the Composer placed after content.
     */
    public ContentRenderer(ModifierChain state, LazyListState owner, ContentPadding slots, boolean reverse, VerticalArrangement anchor, VerticalAlignment interactions, FlingBehavior shape, boolean enabled, OverscrollEffect colors, Function1 content, int changed, int changedFlags) {
        this.state = state;
        this.owner = owner;
        this.slots = slots;
        this.reverse = reverse;
        this.anchor = anchor;
        this.interactions = interactions;
        this.shape = shape;
        this.enabled = enabled;
        this.colors = colors;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    public final ModifierChain state;
    public final LazyListState owner;
    public final ContentPadding slots;
    public final boolean reverse;
    public final VerticalArrangement anchor;
    public final VerticalAlignment interactions;
    public final FlingBehavior shape;
    public final boolean enabled;
    public final OverscrollEffect colors;
    public final Function1 content;
    /**
     * Captured changed mask; invoke ORs in 1 before recomputing it, so the replayed call is always
     * forced.
     */
    public final int changed;
    /**
     * Passed on as-is in the last position, after the recomputed flags.
     */
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LazyLists.lazyListWithDefaults(this.state, this.owner, this.slots, this.reverse, this.anchor, this.interactions, this.shape, this.enabled, this.colors, this.content, composer, flags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
