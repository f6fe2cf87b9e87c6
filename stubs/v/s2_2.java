// Shim: R8's name for TapGestureDetectorKt (androidx.compose.foundation.gestures), for Java callers:
// detectTapGestures with the $default mask of the real method, without the onPress argument, which R8
// dropped (every caller left it to its default, mask bit 4); NoPressGesture, that default (private there,
// read reflectively).
package v;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class s2_2 {
    public static final Function3 NoPressGesture = noPressGesture();

    private static Function3 noPressGesture() {
        try {
            java.lang.reflect.Field field = TapGestureDetectorKt.class.getDeclaredField("NoPressGesture");
            field.setAccessible(true);
            return (Function3) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object detectTapGestures(PointerInputScope scope, Function1 onDoubleTap, Function1 onLongPress, Function1 onTap, Continuation continuation, int mask) {
        return TapGestureDetectorKt.detectTapGestures(scope, (mask & 1) != 0 ? null : onDoubleTap, (mask & 2) != 0 ? null : onLongPress,
                NoPressGesture, (mask & 8) != 0 ? null : onTap, continuation);
    }
}
