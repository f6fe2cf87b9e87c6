/*
 * Pointer-input handler that, each time Compose runs it for a pointer scope, creates a
 * BubbleStateCoroutine from the captured coroutine scope, density, both DayState values, the
 * offset Animatable and the pressed, hovered and dragOffset states. It hands that coroutine,
 * together with the pointer scope, to v.t2_2.f.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.animation.core.Animatable;

public final class DragGestureHandler implements PointerInputEventHandler {
   public final kotlinx.coroutines.CoroutineScope scope;
   public final float density;
   public final DayState state;
   public final Animatable offset;
   public final DayState target;
   public final androidx.compose.runtime.MutableState pressed;
   public final androidx.compose.runtime.MutableState hovered;
   public final androidx.compose.runtime.MutableState dragOffset;

   public DragGestureHandler(kotlinx.coroutines.CoroutineScope scope, float density, DayState state, Animatable offset, DayState target, androidx.compose.runtime.MutableState pressed, androidx.compose.runtime.MutableState hovered, androidx.compose.runtime.MutableState dragOffset) {
      this.scope = scope;
      this.density = density;
      this.state = state;
      this.offset = offset;
      this.target = target;
      this.pressed = pressed;
      this.hovered = hovered;
      this.dragOffset = dragOffset;
   }

   @Override
   public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerScope, kotlin.coroutines.Continuation continuation) {
      // A new BubbleStateCoroutine is built on every invocation, so no gesture state is carried in
      // this handler between runs.
      Object result = v.t2_2.f(pointerScope, new BubbleStateCoroutine(this.scope, this.density, this.state, this.offset, this.target, this.pressed, this.hovered, this.dragOffset, null), continuation);
      // COROUTINE_SUSPENDED is passed back unchanged so the coroutine machinery resumes later; any
      // other result is replaced by Unit, so callers never see the inner return value.
      return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
   }
}
