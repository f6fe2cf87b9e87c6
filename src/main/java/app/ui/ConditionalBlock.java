/*
 * Composable body that passes one of two texts from a DayState into a content lambda that takes a
 * String. Kind 0 uses primaryText, and any other kind uses secondaryText. The text is read when
 * invoke runs, so it reflects the state at recomposition time.
 */
package app.ui;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

public final class ConditionalBlock implements Function2 {
    // 0: shows the primary text, otherwise the secondary text
    public final int kind;
    public final ComposableLambda content;
    public final DayState state;

    public ConditionalBlock(ComposableLambda content, DayState state, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                {
                    // The two low bits of changed decide skipping. A value of 2 makes active
                    // false, and any other value, such as 0 or 3, makes it true. Bit 0 is passed
                    // as forced.
                    boolean active = (changed & 3) != 2;
                    int forced = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(active, forced)) {
                        String text = state.primaryText;
                        Integer zero = 0;
                        // The trailing 0 is the changed mask handed to the content lambda.
                        content.invoke(text, impl, zero);
                    } else {
                        // When shouldExecute returns false, the group is skipped and the content
                        // lambda is not called at all.
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    boolean active = (changed & 3) != 2;
                    int forced = changed & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(active, forced)) {
                        String text = state.secondaryText;
                        Integer zero = 0;
                        content.invoke(text, impl, zero);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
