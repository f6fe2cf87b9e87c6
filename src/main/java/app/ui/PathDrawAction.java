/*
 * Draws a marker at a point taken from the keyStore's float array. Slots 0 and 1 are mapped
 * through xMap and yMap to a screen center, and slot 26 gives a scale that is passed to t0.F_2Kt.j
 * together with that center. Each LayoutSpec is then drawn at the center, followed by two t1.d_2.G
 * calls: one with the given color and width, and one with r1.t_2.c and 0.6 times the width.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class PathDrawAction implements Function0 {
   public final GraphicsLambda xMap;
   public final PointBuffer keyStore;
   public final GraphicsLambda yMap;
   public final DrawScope drawScope;
   public final LayoutSpec[] layouts;
   public final long color;
   public final float width;

   public PathDrawAction(GraphicsLambda xMap, PointBuffer keyStore, GraphicsLambda yMap, DrawScope drawScope, LayoutSpec[] layouts, long color, float width) {
      this.xMap = xMap;
      this.keyStore = keyStore;
      this.yMap = yMap;
      this.drawScope = drawScope;
      this.layouts = layouts;
      this.color = color;
      this.width = width;
   }

   @Override
   public final Object invoke() {
      LayoutSpec[] layouts = this.layouts;
      long color = this.color;
      float width = this.width;
      float[] values = (float[])this.keyStore.preferences;
      int index = 0;
      Float rawX = values[0];
      float x = ((Number)this.xMap.invoke(rawX)).floatValue();
      Float rawY = values[1];
      float y = ((Number)this.yMap.invoke(rawY)).floatValue();
      // x in the high and y in the low 32 bits
      long xBits = Float.floatToRawIntBits(x);
      // Masking y to 32 bits stops a negative float's sign extension from overwriting the x half.
      long center = (long)Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
      float scale = values[26];
      DrawScope drawScope = this.drawScope;
      androidx.compose.ui.graphics.drawscope.DrawContext drawContext = drawScope.getDrawContext();
      // The value read here is handed to l1.a_2.v in the finally block, so that call runs even if
      // a draw throws.
      long previousSize = t1.d_2.l(drawContext);
      drawContext.getCanvas().save();

      try {
         t0.F_2Kt.j(drawContext.getTransform(), scale, scale, center);

         for(int length = layouts.length; index < length; ++index) {
            ShadowUtils.drawWithOffset(drawScope, layouts[index], center);
         }

         t1.d_2.G(drawScope, color, width, center, null, 120);
         // The second call uses 60% of the width; for example 5 becomes 3.
         t1.d_2.G(drawScope, r1.t_2.c, width * 0.6F, center, null, 120);
      } finally {
         l1.a_2.v(drawContext, previousSize);
      }

      return kotlin.Unit.INSTANCE;
   }
}
