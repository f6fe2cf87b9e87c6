// Shim helper: Animatable's suspend members with R8's $default masks, called with an explicit
// continuation (Kotlin source cannot pass one), and internal animation.core members, for the Kotlin
// shims in this package.
package r;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class Animations {
    private Animations() {
    }

    /** animateTo; mask bit 2 defaults the initial velocity (the current one), bit 3 the end listener. */
    public static Object d(Animatable animatable, Object target, AnimationSpec spec, Object initialVelocity, Continuation continuation, int mask) {
        return animatable.animateTo(target, spec, (mask & 4) != 0 ? animatable.getVelocity() : initialVelocity, null, continuation);
    }

    public static Object snapTo(Animatable animatable, Object target, Continuation continuation) {
        return animatable.snapTo(target, continuation);
    }

    /** animate(0f, target, …): mask bit 2 defaults the initial velocity to 0. */
    public static Object animate(float target, AnimationSpec spec, Function2 block, Continuation continuation) {
        return SuspendAnimationKt.animate(0f, target, 0f, spec, block, continuation);
    }

    public static float durationScale(CoroutineContext context) {
        return SuspendAnimationKt.getDurationScale(context);
    }

    public static State<Float> animateFloat(float target, AnimationSpec<Float> spec, Composer composer, int changed) {
        return AnimateAsStateKt.animateFloatAsState(target, spec, 0.01f, "FloatAnimation", null, composer, changed, 16);
    }
}
