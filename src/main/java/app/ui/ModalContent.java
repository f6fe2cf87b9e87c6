/*
 * Defers one of two composable calls, chosen by the kind that the constructor fixes. The
 * five-argument constructor sets kind 0 and targets ChatHistoryKt.HistoryCard, and the
 * four-argument one sets kind 1 and targets q7.h_2.d.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

public final class ModalContent implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final Modifier state;

    public final Function0 onClick;

    public final boolean enabled;

    public final int flags;


    public ModalContent(Modifier state, Function0 onClick, boolean enabled, int flags) {
        this.kind = 1;
        this.state = state;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flags = flags;
    }


    public ModalContent(boolean enabled, int flags, Modifier animaticScores, Function0 onValueChange, int i2) {
        this.kind = 0;
        this.enabled = enabled;
        this.flags = flags;
        this.state = animaticScores;
        this.onClick = onValueChange;
    }


    @Override
    public final Object invoke(Object composer, Object obj2) {
        int statePos = this.kind;
        // Any kind other than 0 takes the default branch.
        switch (statePos) {
            case 0: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                ((Integer) obj2).getClass();
                // In this branch flags is passed as ordinary data, and the change mask is built
                // from 1 alone.
                ChatHistoryKt.HistoryCard(this.enabled, this.flags, this.state, this.onClick, composer2, w0.r_2.K(1));
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                ((Integer) obj2).getClass();
                // In this branch flags serves as the change mask, with its lowest bit set before
                // it goes through w0.r_2.K.
                q7.h_2.d(this.state, this.onClick, this.enabled, composer2, w0.r_2.K(this.flags | 1));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
