/*
 * Rebuilds a shared Path that shows progress along a series of polylines, strokes it once for each
 * color and stroke pair in segments, and then dispatches two drawing blocks for the outline.
 * Progress is read from slot 22 of the keyStore's float array and is spent transform by transform
 * from ShadowUtils.shadowAlphasLazy, where a transform's strength is the progress it needs to be
 * drawn in full. Points pass through xMap and yMap before reaching the path.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class DrawPathsAction implements Function0 {
   public final androidx.compose.ui.graphics.Path path;
   public final PointBuffer keyStore;
   public final GraphicsLambda xMap;
   public final GraphicsLambda yMap;
   public final List segments;
   public final DispatchAction dispatch;
   public final DrawScope drawScope;
   public final androidx.compose.ui.graphics.Path outline;
   public final long position;

   public DrawPathsAction(androidx.compose.ui.graphics.Path path, PointBuffer keyStore, GraphicsLambda xMap, GraphicsLambda yMap, List segments, DispatchAction dispatch, DrawScope drawScope, androidx.compose.ui.graphics.Path outline, long position) {
      this.path = path;
      this.keyStore = keyStore;
      this.xMap = xMap;
      this.yMap = yMap;
      this.segments = segments;
      this.dispatch = dispatch;
      this.drawScope = drawScope;
      this.outline = outline;
      this.position = position;
   }

   @Override
   public final Object invoke() {
      androidx.compose.ui.graphics.Path path = this.path;
      // rewind clears the previous frame's contours while keeping the same path object, so each
      // invocation starts from an empty path.
      path.rewind();
      PointBuffer keyStore = this.keyStore;
      // Example: remaining 1.5 with two transforms of strength 1 draws the first polyline fully
      // and the second half way, then stops.
      float remaining = ((float[])keyStore.preferences)[22];

      // each transform takes its share of the remaining progress and traces that part of its polyline
      for (ColorTransform transform : (List<ColorTransform>)ShadowUtils.shadowAlphasLazy.getValue()) {
         float strength = transform.strength;
         float visible;
         if (remaining > strength) {
            visible = strength;
         } else {
            visible = remaining;
         }

         // A transform whose share is zero or below is skipped, but its strength is still
         // subtracted below.
         if (!(visible <= 0.0F)) {
            // yPoints holds the cumulative length at each vertex, and xPoints holds the vertices
            // as interleaved x, y pairs, so vertex i sits at xPoints[2i] and xPoints[2i+1].
            float[] yPoints = transform.yPoints;
            float[] xPoints = transform.xPoints;
            float fraction = visible / strength;
            if (yPoints.length == 0) {
               throw new NoSuchElementException("Array is empty.");
            }

            // cutoff is the length along the polyline to reach; for example fraction 0.5 of a
            // total length 200 stops at 100.
            float cutoff = fraction * yPoints[yPoints.length - 1];
            Float startX = xPoints[0];
            GraphicsLambda xMap = this.xMap;
            float mappedX = ((Number)xMap.invoke(startX)).floatValue();
            Float startY = xPoints[1];
            GraphicsLambda yMap = this.yMap;
            path.moveTo(mappedX, ((Number)yMap.invoke(startY)).floatValue());
            int length = yPoints.length;
            int index = 1;

            // Vertices whose cumulative length lies within cutoff are joined in full; the first
            // vertex beyond it is cut short and ends the loop.
            while(index < length) {
               float pointLength = yPoints[index];
               if (pointLength <= cutoff) {
                  int offset = index * 2;
                  path.lineTo(((Number)xMap.invoke(xPoints[offset])).floatValue(), ((Number)yMap.invoke(xPoints[offset + 1])).floatValue());
                  ++index;
                  continue;
               }

               // the cutoff falls inside this segment: interpolate its end point
               float previousLength = yPoints[index - 1];
               // Example: previous length 80, this vertex 120 and cutoff 100 give t = 0.5, the
               // midpoint of the segment.
               float t = (cutoff - previousLength) / (pointLength - previousLength);
               int offset = index * 2;
               float previousX = xPoints[offset - 2];
               float partialX = ((Number)xMap.invoke((xPoints[offset] - previousX) * t + previousX)).floatValue();
               float previousY = xPoints[offset - 1];
               path.lineTo(partialX, ((Number)yMap.invoke((xPoints[offset + 1] - previousY) * t + previousY)).floatValue());
               break;
            }
         }

         // The full strength is subtracted even when only part of the polyline was drawn, so once
         // remaining reaches zero or below no later transform is started.
         remaining -= transform.strength;
         if (remaining <= 0.0F) {
            break;
         }
      }

      Iterator iterator = this.segments.iterator();
      DrawScope drawScope = this.drawScope;

      // The same path is stroked once per pair, so later pairs paint over earlier ones.
      while(iterator.hasNext()) {
         kotlin.Pair segment = (kotlin.Pair)iterator.next();
         t1.d_2.o(drawScope, path, r1.t_2.a(segment.getFirst()), (androidx.compose.ui.graphics.drawscope.Stroke)segment.getSecond(), 52);
      }

      androidx.compose.ui.graphics.Path outline = this.outline;
      long position = this.position;
      // Both blocks receive the outline and position, and the second one also gets keyStore; it is
      // dispatched after the first.
      WordPlacementAction placement = new WordPlacementAction(outline, position, 1);
      DispatchAction dispatch = this.dispatch;
      dispatch.invoke(drawScope, placement);
      dispatch.invoke(drawScope, new WordPlacementBlock(outline, position, keyStore, 0));
      return kotlin.Unit.INSTANCE;
   }
}
