package app.ui;

/**
 * Composable content that recomposes the note's text block with the captured spacing and padding.
 */
public final class ValueLambda implements p8.m_2 {
   public final FinalNote note;
   public final float spacing;
   public final float padding;

   public ValueLambda(FinalNote note, float spacing, float padding, int changed) {
      this.note = note;
      this.spacing = spacing;
      this.padding = padding;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      BoardKt.TextBlock(this.note, this.spacing, this.padding, (w0.m_2)composer, w0.r_2.K(1));
      return a8.d0_2.a;
   }
}
