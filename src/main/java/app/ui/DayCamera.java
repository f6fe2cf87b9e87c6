/*
 * Immutable camera position and zoom: x and y plus scale, with ratio holding a copy of scale.
 * copy$default builds a new camera in which masked arguments fall back to the current camera's
 * values. Equality and hashing cover x, y and scale but not ratio, which the constructor always
 * sets equal to scale.
 */
package app.ui;

public final class DayCamera {
   public final float x;
   public final float y;
   public final float scale;
   // The scale under the name BubbleAction reads.
   public final float ratio;

   public DayCamera(float x, float y, float scale) {
      this.x = x;
      this.y = y;
      this.scale = scale;
      this.ratio = scale;
   }

   // fields whose bit is set in mask keep the camera's current value
   public static DayCamera copy$default(DayCamera camera, float x, float y, float scale, int mask) {
      // Example: mask 5 (bits 1 and 4) keeps x and scale from the camera and takes only the passed
      // y.
      if ((mask & 1) != 0) {
         x = camera.x;
      }

      if ((mask & 2) != 0) {
         y = camera.y;
      }

      if ((mask & 4) != 0) {
         scale = camera.scale;
      }

      return new DayCamera(x, y, scale);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (other instanceof DayCamera) {
            DayCamera camera = (DayCamera)other;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike
            // ==, so equals agrees with Float.hashCode.
            if (Float.compare(this.x, camera.x) == 0 && Float.compare(this.y, camera.y) == 0 && Float.compare(this.scale, camera.scale) == 0) {
               result = true;
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // x's hash is multiplied by 31 before y is passed in; scale's hash is added last with no
      // further multiply.
      int hash = Float.hashCode(this.x) * 31;
      int withY = l1.a_2.c(this.y, hash, 31);
      return Float.hashCode(this.scale) + withY;
   }

   @Override
   public final String toString() {
      return "DayCamera(x=" + this.x + ", y=" + this.y + ", scale=" + this.scale + ")";
   }
}
