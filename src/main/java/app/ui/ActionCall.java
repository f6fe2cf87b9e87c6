/*
 * Holds the arguments of one composable call so it can be run later as a (Composer, Int) function,
 * in one of two shapes chosen by which constructor ran. The constructor taking an ActionEntry sets
 * kind 1, and invoke forwards to HostCall.host. The constructor taking an ImageVector sets kind 0,
 * and invoke forwards to ComponentsKt.iconMenu. The shared fields subject, payload and attachment
 * are cast back to their real types only inside the matching branch, so they must be read with
 * kind in mind.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ActionCall implements Function2 {
    // 0: renders a chip, 1: renders a host entry
    public final int kind;
    public final Object subject;
    public final int changed;
    public final String text;
    public final int defaults;
    public final Modifier modifier;
    public final Object payload;
    public final Function0 onClick;
    public final Object attachment;

    /**
     * Sets kind 1, so payload must be the Function1 handler and attachment the second Function0,
     * because invoke later casts them to those types.
     */
    public ActionCall(ActionEntry subject, int changed, String text, int defaults, Modifier modifier, Function1 payload, Function0 onClick, Function0 attachment, int unused) {
        kind = 1;
        this.subject = subject;
        this.changed = changed;
        this.text = text;
        this.defaults = defaults;
        this.modifier = modifier;
        this.payload = payload;
        this.onClick = onClick;
        this.attachment = attachment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    ImageVector source = (ImageVector) this.subject;
                    List items = (List) this.attachment;
                    String extra = (String) this.payload;
                    Composer composer = (Composer) composerArg;
                    // Sets the low bit on the stored changed mask before passing it on. The
                    // incoming changedArg is not used.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ComponentsKt.iconMenu(source, text, items, onClick, modifier, extra, composer, flags, defaults);
                    break;
                }
            default:
                {
                    ActionEntry entry = (ActionEntry) this.subject;
                    Function1 handler = (Function1) this.payload;
                    Function0 secondAction = (Function0) this.attachment;
                    Composer composer = (Composer) composerArg;
                    // Unlike the chip branch, this mask is built from 1 alone, and this.changed
                    // reaches host as an ordinary argument.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    HostCall.host(entry, this.changed, text, defaults, modifier, handler, onClick, secondAction, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 0. Here payload is the extra String and attachment is the item list that the chip
     * branch casts back.
     */
    public ActionCall(ImageVector subject, String text, List attachment, Function0 onClick, Modifier modifier, String payload, int changed, int defaults) {
        kind = 0;
        this.subject = subject;
        this.text = text;
        this.attachment = attachment;
        this.onClick = onClick;
        this.modifier = modifier;
        this.payload = payload;
        this.changed = changed;
        this.defaults = defaults;
    }
}
