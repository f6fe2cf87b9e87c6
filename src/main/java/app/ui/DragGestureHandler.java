package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.animation.core.Animatable;

/**
 * Pointer handler that starts a BubbleStateCoroutine over the captured state, once for each
 * pointer-input session.
 */
public final class DragGestureHandler implements PointerInputEventHandler {
   public final pb.w_2 scope;
   public final float density;
   public final DayState state;
   public final Animatable offset;
   public final DayState target;
   public final w0.v0_2 pressed;
   public final w0.v0_2 hovered;
   public final w0.v0_2 dragOffset;

   public DragGestureHandler(pb.w_2 scope, float density, DayState state, Animatable offset, DayState target, w0.v0_2 pressed, w0.v0_2 hovered, w0.v0_2 dragOffset) {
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
   public final Object invoke(f2.d0_2 pointerScope, e8.c_2 continuation) {
      Object result = v.t2_2.f(pointerScope, new BubbleStateCoroutine(this.scope, this.density, this.state, this.offset, this.target, this.pressed, this.hovered, this.dragOffset, null), continuation);
      // A suspended result is passed through so the caller can resume later. Otherwise the handler
      // completes with the unit value.
      return result == f8.a_2.COROUTINE_SUSPENDED ? result : a8.d0_2.a;
   }
}
