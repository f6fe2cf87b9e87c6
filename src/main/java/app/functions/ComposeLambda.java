/*
 * Composable content lambda that captures its arguments at construction and replays one composable
 * call each time Compose invokes it with a Composer. One constructor captures the arguments for a
 * LazyRow, the other those for Panels.providerPanel. Both kinds share untyped fields, so the kind
 * set by the constructor decides how invoke casts them back. Each call gets changed flags computed
 * from a fixed constant and returns Unit.
 */
package app.functions;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import androidx.compose.foundation.gestures.FlingBehavior;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.foundation.OverscrollEffect;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.IntState;

import screens.Panels;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class ComposeLambda implements Function2 {

    /**
     * 0 for the LazyRow constructor and 1 for the panel constructor; invoke treats any value other
     * than 0 as the panel case.
     */
    public final int kind;

    /**
     * first to seventh hold different types for each kind, so the casts in invoke must match the
     * assignments in the matching constructor.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final Object sixth;

    public final Object seventh;

    public final Function1 eighth;

    /**
     * For kind 0 this is the boolean LazyRow takes right after the fling behaviour; for kind 1 it
     * is providerPanel's seventh argument.
     */
    public final boolean flag;

    /**
     * invoke passes these values to LazyRow in this order: modifier, state, content padding,
     * horizontal arrangement, vertical alignment, fling behaviour, the boolean, overscroll effect
     * and item content.
     */
    public ComposeLambda(Modifier scaffoldState, LazyListState state, PaddingValues topBar, Arrangement.Horizontal bottomBar, Alignment.Vertical snackbarHost, FlingBehavior colors, boolean enableMorePage, OverscrollEffect shapes, Function1 jsEventHandler, int changed) {
        this.kind = 0;
        this.first = scaffoldState;
        this.second = state;
        this.third = topBar;
        this.fourth = bottomBar;
        this.fifth = snackbarHost;
        this.sixth = colors;
        this.flag = enableMorePage;
        this.seventh = shapes;
        this.eighth = jsEventHandler;
    }

    /**
     * onHide goes into eighth, the only Function1-typed field, which kind 0 uses for its item
     * content.
     */
    public ComposeLambda(String id, String title, Function1 onHide, IntState choices, Function0 onClickStatusBar, Function0 onClickStatusBarEye, boolean visible, Function0 onSendCaptionClick, ComposableLambda innerContent, int changed) {
        this.kind = 1;
        this.first = id;
        this.second = title;
        this.eighth = onHide;
        this.third = choices;
        this.fourth = onClickStatusBar;
        this.fifth = onClickStatusBarEye;
        this.flag = visible;
        this.sixth = onSendCaptionClick;
        this.seventh = innerContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags;
        switch (this.kind) {
            case 0: {
                final Modifier modifier = (Modifier) (this.first);
                final LazyListState lazyListState = (LazyListState) (this.second);
                final PaddingValues insets = (PaddingValues) (this.third);
                final Arrangement.Horizontal arrangement = (Arrangement.Horizontal) (this.fourth);
                final Alignment.Vertical alignment = (Alignment.Vertical) (this.fifth);
                final FlingBehavior behavior = (FlingBehavior) (this.sixth);
                final OverscrollEffect overscroll = (OverscrollEffect) (this.seventh);
                final Composer composer = (Composer) composerArg;
                // The flags come from a fixed constant rather than changedArg, so every run passes
                // LazyRow the same mask. The reverse-layout argument is always false, and the
                // final 0 leaves no parameter on its default.
                flags = RecomposeScopeImplKt.updateChangedFlags(221185);
                LazyDslKt.LazyRow(modifier, lazyListState, insets, false, arrangement, alignment, behavior, this.flag, overscroll, this.eighth, composer, flags, 0);
                break;
            }
            default: {
                final String id = (String) (this.first);
                final String title = (String) (this.second);
                final IntState choices = (IntState) (this.third);
                final Function0 onClickStatusBar = (Function0) (this.fourth);
                final Function0 onClickStatusBarEye = (Function0) (this.fifth);
                final Function0 onSendCaptionClick = (Function0) (this.sixth);
                final ComposableLambda composableLambda = (ComposableLambda) (this.seventh);
                final Composer composer = (Composer) composerArg;
                // As in kind 0, providerPanel gets flags from a fixed constant and changedArg is
                // not read.
                flags = RecomposeScopeImplKt.updateChangedFlags(113249281);
                Panels.providerPanel(id, title, this.eighth, choices, onClickStatusBar, onClickStatusBarEye, this.flag, onSendCaptionClick, composableLambda, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
