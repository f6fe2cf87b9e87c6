/*
 * Captures arguments for one of five composable calls and replays that call when the Compose
 * runtime invokes the object with a Composer and flags. Each of the five constructors fixes its
 * own caseIndex, from 0 to 4, and files its arguments into the shared Object fields. A field such
 * as title may therefore hold a String, a Modifier or a callback, and invoke casts it back to suit
 * the case. The trailing int parameter of every constructor is not stored.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import w0.r_2;
import androidx.compose.runtime.Composer;

public final class ContentLambda3 implements Function2 {
    public final Object items;
    public final Object onClick;
    public final Object title;
    public final Object subtitle;
    public final boolean enabled;
    /**
     * Set only by the constructors, each to a fixed value; nothing else chooses the branch.
     */
    public final int caseIndex;

    /**
     * Case 3, the only branch that passes title and subtitle as Strings.
     */
    public ContentLambda3(List list, String str, String str2, boolean z, Function0 function0, int i) {
        this.caseIndex = 3;
        this.items = list;
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.onClick = function0;
    }

    @Override // p8.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Each branch passes its own fixed value through updateChangedFlags; the caller's
                // Integer is only null-checked, never read.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // The title field holds a Function0 and subtitle holds a Function1 here.
                ChatDialogs.ChatItemActions((ChatThread) this.items, this.enabled, (Function0) this.onClick, (Function1) this.subtitle, (Function0) this.title, composer, updateChangedFlags);
                break;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(385);
                // subtitle carries the Function1 and title the Modifier, as the case 1 constructor
                // stores them.
                HomeSections.OptionList((List) this.items, (Function1) this.subtitle, (Modifier) this.title, (Function0) this.onClick, this.enabled, composer2, updateChangedFlags2);
                break;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                // onClick, title and subtitle carry state objects here, not a click handler or
                // text.
                AnswerViews.renderDetailSection((DayState) this.items, (DayUiState) this.onClick, (MapController) this.title, (DayScreen) this.subtitle, this.enabled, composer3, updateChangedFlags3);
                break;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(49);
                AnswerViews.ShowItemsPanel((List) this.items, (String) this.title, (String) this.subtitle, this.enabled, (Function0) this.onClick, composer4, updateChangedFlags4);
                break;
            }
            default: {
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(1);
                // In this case items holds the third callback and subtitle holds the Modifier.
                AnswerViews.pinControls(this.enabled, (Function0) this.onClick, (Function0) this.title, (Function0) this.items, (Modifier) this.subtitle, composer5, updateChangedFlags5);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 1: the callback goes to subtitle and the Modifier to title.
     */
    public ContentLambda3(List list, Function1 callback, Modifier modifier, Function0 function0, boolean z, int i) {
        this.caseIndex = 1;
        this.items = list;
        this.subtitle = callback;
        this.title = modifier;
        this.onClick = function0;
        this.enabled = z;
    }

    public ContentLambda3(ChatThread chatThread, boolean z, Function0 function0, Function1 callback, Function0 function02, int i) {
        this.caseIndex = 0;
        this.items = chatThread;
        this.enabled = z;
        this.onClick = function0;
        this.subtitle = callback;
        this.title = function02;
    }

    /**
     * Case 2 files four state objects; none of them is a function.
     */
    public ContentLambda3(DayState dayState, DayUiState dayUiState, MapController mapController, DayScreen dayScreen, boolean z, int i) {
        this.caseIndex = 2;
        this.items = dayState;
        this.onClick = dayUiState;
        this.title = mapController;
        this.subtitle = dayScreen;
        this.enabled = z;
    }

    /**
     * Case 4 puts the last Function0 in items, so items is not a list here.
     */
    public ContentLambda3(boolean z, Function0 function0, Function0 function02, Function0 function03, Modifier modifier, int i) {
        this.caseIndex = 4;
        this.enabled = z;
        this.onClick = function0;
        this.title = function02;
        this.items = function03;
        this.subtitle = modifier;
    }
}
