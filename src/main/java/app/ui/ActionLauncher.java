/*
 * Packs the arguments of one of three composable calls into a single Function2, so the call can be
 * replayed later with a Composer and an Integer. Each constructor fixes type_0 and stores its
 * arguments in the shared Object fields, and what each field holds depends on that type. invoke
 * switches on type_0, casts the fields back and calls drawScaffold, optionRow or u.f_2.c. The
 * constructor used and the casts in invoke must stay in step, because a field holding the wrong
 * type for its case throws ClassCastException.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ActionLauncher implements Function2 {
    /**
     * Holds a Modifier for types 0 and 2 and the third String for type 1.
     */
    public final Object act;
    /**
     * Forwarded unchanged in every case: the alt flag for type 0 and the selected flag for types 1
     * and 2.
     */
    public final boolean $alt;
    public final Object leadingIcon_1;
    public final Object act_3;
    public final Object act_2;
    public final Object leadingIcon_2;
    /**
     * For types 0 and 2 this is ORed with 1 before going through w0.r_2.K; for type 1 it is passed
     * as the last argument to optionRow instead.
     */
    public final int $changed;
    public final int type_0;

    @Override
    public final Object invoke(Object p1, Object rendered) {
        // Type 0 comes from the DayState constructor, type 1 from the ImageVector constructor, and
        // type 2, reached through default, from the ContextMenuColors constructor.
        switch (this.type_0) {
            case 0: {
                DayState drawState = (DayState) this.leadingIcon_1;
                DayUiState uiState = (DayUiState) this.leadingIcon_2;
                Day board = (Day) this.act_3;
                Modifier modifier = (Modifier) this.act;
                DayRect rect = (DayRect) this.act_2;
                ((Integer) rendered).intValue();
                int flags = w0.r_2.K($changed | 1);
                AnswerViews.drawScaffold(drawState, uiState, board, modifier, rect, this.$alt, (Composer) p1, flags);
                break;
            }
            case 1: {
                String first = (String) this.leadingIcon_1;
                String second = (String) this.leadingIcon_2;
                ImageVector style = (ImageVector) this.act_3;
                String third = (String) this.act;
                Function0 onClick = (Function0) this.act_2;
                ((Integer) rendered).intValue();
                // Type 1 passes the constant 1 here rather than a value taken from $changed.
                int flags = w0.r_2.K(1);
                SetupScreensKt.optionRow(first, this.$alt, second, style, third, onClick, (Composer) p1, flags, $changed);
                break;
            }
            default: {
                String text = (String) this.leadingIcon_1;
                androidx.compose.foundation.contextmenu.ContextMenuColors spec = (androidx.compose.foundation.contextmenu.ContextMenuColors) this.leadingIcon_2;
                Modifier modifier = (Modifier) this.act;
                Function3 content = (Function3) this.act_3;
                Function0 onClick = (Function0) this.act_2;
                ((Integer) rendered).intValue();
                int flags = w0.r_2.K($changed | 1);
                u.f_2.c(text, this.$alt, spec, modifier, content, onClick, (Composer) p1, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets type 1; $changed takes the last argument, defaults, and the changed argument is not
     * stored.
     */
    public ActionLauncher(String first, boolean selected, String second, ImageVector style, String third, Function0 onClick, int changed, int defaults) {
        this.type_0 = 1;
        this.leadingIcon_1 = first;
        this.$alt = selected;
        this.leadingIcon_2 = second;
        this.act_3 = style;
        this.act = third;
        this.act_2 = onClick;
        this.$changed = defaults;
    }

    public ActionLauncher(String text, boolean selected, androidx.compose.foundation.contextmenu.ContextMenuColors spec, Modifier modifier, Function3 content, Function0 onClick, int changed) {
        this.type_0 = 2;
        this.leadingIcon_1 = text;
        this.$alt = selected;
        this.leadingIcon_2 = spec;
        this.act = modifier;
        this.act_3 = content;
        this.act_2 = onClick;
        this.$changed = changed;
    }

    /**
     * Sets type 0, so invoke routes these values to AnswerViews.drawScaffold.
     */
    public ActionLauncher(DayState drawState, DayUiState uiState, Day board, Modifier modifier, DayRect rect, boolean alt, int changed) {
        this.type_0 = 0;
        this.leadingIcon_1 = drawState;
        this.leadingIcon_2 = uiState;
        this.act_3 = board;
        this.act = modifier;
        this.act_2 = rect;
        this.$alt = alt;
        this.$changed = changed;
    }
}
