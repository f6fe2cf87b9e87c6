/*
 * Composable content lambda that draws BoardKt.TextBlock for its DayGhost note, with the captured
 * spacing and padding and the composer it is given.
 */
package app.ui;

public final class ValueLambda implements kotlin.jvm.functions.Function2 {
   public final DayGhost note;
   public final float spacing;
   public final float padding;

   /**
    * The changed argument is accepted but not kept.
    */
   public ValueLambda(DayGhost note, float spacing, float padding, int changed) {
      this.note = note;
      this.spacing = spacing;
      this.padding = padding;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      BoardKt.TextBlock(this.note, this.spacing, this.padding, (androidx.compose.runtime.Composer)composer, w0.r_2.K(1));
      return kotlin.Unit.INSTANCE;
   }
}
