/*
 * Composable lambda that either draws one lazy-list item or hands off to app.ui.PickerContent.
 * Kind 0 treats changed as a global item index. It finds that index's interval and calls the
 * interval's item lambda with the index relative to the interval's start. Every other kind builds
 * a PickerContent from the same three fields and returns its result.
 */
package app.functions;

import app.ui.StringUtils;

import collections.IterableUtils;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import handlers.CallbackLambda;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import lazylayout.Interval;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import app.ui.ChatComponents;
import screens.ItemModel;
import screens.ItemViews;
import screens.Option;
import screens.Pickers;
import screens.ScaleOptions;
import app.ui.Strings;

public final class ContentLambda implements Function2 {

    /**
     * In kind 0 this is the global item index looked up in holder.scope.intervals; other kinds
     * pass it on unchanged.
     */
    public final int changed;

    public final int kind;

    public final Object content;

    /**
     * Always sets kind 3 with the Function1 as content, which invoke forwards to PickerContent.
     */
    public ContentLambda(int changed, Function1 sheetContent) {
        this.changed = changed;
        this.kind = 3;
        this.content = sheetContent;
    }

    public ContentLambda(int changed, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int changed = this.changed;
        final Unit unit = Unit.INSTANCE;
        final Object content = this.content;
        switch (kind) {
            case 0: {
                final ItemProvider holder = (ItemProvider) content;
                final Composer composer = (Composer) composerArg;
                final int flags = (Integer) changedArg;
                // Low bits 0b10 mean the parameters are unchanged, so the item may be skipped
                // unless bit 0 forces it; shouldExecute weighs both.
                final boolean shouldCompose = (flags & 0x3) != 0x2;
                final int forced = flags & 0x1;
                final GapComposer defaultComposer = (GapComposer) composer;
                if (defaultComposer.shouldExecute(shouldCompose, forced)) {
                    final Interval interval = holder.scope.intervals.get(changed);
                    // An interval added when the list already held 5 items has startIndex 5, so
                    // global index 7 becomes local index 2.
                    final int localIndex = changed - interval.startIndex;
                    ((ComposableLambda) interval.value.item).invoke(holder.itemScope, localIndex, defaultComposer, 0);
                } else {
                    // Skipping keeps this group's earlier output instead of composing the item
                    // again.
                    defaultComposer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Kinds 1 to 3 (a chat label, an item's view, the text-size picker) moved to app/ui/PickerContent.java.
                return new app.ui.PickerContent(changed, kind, content).invoke(composerArg, changedArg);
            }
        }
    }
}
