/*
 * Pointer-input handler that, when Compose runs it for a pointer scope, builds a gesture body with
 * SpanLayoutKt.SpanLayout. It supplies the viewport bounds, navigation state, scale, coroutine
 * scope, drag states, camera poses, scene and offsets, then passes that body with the pointer
 * scope to v.t2_2.f. The handler only carries these captured values; the behaviour lives in the
 * body that SpanLayout returns.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class ViewportDragHandler implements PointerInputEventHandler {
   public final float left;
   public final float top;
   public final float width;
   public final float height;
   public final NavigationState nav;
   public final float scale;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final androidx.compose.runtime.MutableState dragX;
   public final androidx.compose.runtime.MutableState dragY;
   public final CameraPose camera;
   /**
    * cameras and offsets are arrays passed by reference, so writes made through them are seen by
    * every holder of the same arrays.
    */
   public final CameraPose[] cameras;
   public final Scene scene;
   public final float[] offsets;

   public ViewportDragHandler(float left, float top, float width, float height, NavigationState nav, float scale, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState dragX, androidx.compose.runtime.MutableState dragY, CameraPose camera, CameraPose[] cameras, Scene scene, float[] offsets) {
      this.left = left;
      this.top = top;
      this.width = width;
      this.height = height;
      this.nav = nav;
      this.scale = scale;
      this.scope = scope;
      this.dragX = dragX;
      this.dragY = dragY;
      this.camera = camera;
      this.cameras = cameras;
      this.scene = scene;
      this.offsets = offsets;
   }

   @Override
   public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerScope, kotlin.coroutines.Continuation continuation) {
      // SpanLayout is called again on every invocation, always with the same captured values,
      // since all fields are final.
      Object result = v.t2_2.f(pointerScope, SpanLayoutKt.SpanLayout(this.left, this.top, this.width, this.height, this.nav, this.scale, this.scope, this.dragX, this.dragY, this.camera, this.cameras, this.scene, this.offsets, null), continuation);
      // A suspended result is returned as COROUTINE_SUSPENDED so the caller waits; otherwise the
      // inner result is dropped and Unit is returned.
      return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
   }
}
