// Shim helper: androidx.compose.animation's Slide and TransitionData are internal in Kotlin, so the
// q shims (q/Animation.kt) reach them from Java; the enter/exit transition of the data comes from the
// public slideIn/slideOut (the library's EnterTransitionImpl/ExitTransitionImpl are package-private).
package q;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.Slide;
import androidx.compose.animation.TransitionData;
import androidx.compose.animation.core.FiniteAnimationSpec;
import java.util.Collections;
import kotlin.jvm.functions.Function1;

public final class Transitions {
    private Transitions() {}

    public static Object slide(Function1 slideOffset, FiniteAnimationSpec animationSpec) {
        return new Slide(slideOffset, animationSpec);
    }

    public static Object data(Object slide) {
        return new TransitionData(null, (Slide) slide, null, null, null, false, Collections.emptyMap());
    }

    public static EnterTransition enter(Object data) {
        Slide slide = ((TransitionData) data).getSlide();
        return slide == null ? EnterTransition.Companion.getNone()
                : EnterExitTransitionKt.slideIn(slide.getAnimationSpec(), slide.getSlideOffset());
    }

    public static ExitTransition exit(Object data) {
        Slide slide = ((TransitionData) data).getSlide();
        return slide == null ? ExitTransition.Companion.getNone()
                : EnterExitTransitionKt.slideOut(slide.getAnimationSpec(), slide.getSlideOffset());
    }
}
