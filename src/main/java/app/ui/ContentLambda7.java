/*
 * Composable content lambda that captures one row's text, enabled and selected flags and click
 * handler, and draws that row through ExampleComponents.drawRow with the composer it is given on
 * each invocation.
 */
package app.ui;

public final class ContentLambda7 implements kotlin.jvm.functions.Function2 {
   public final String text;
   public final boolean enabled;
   public final boolean selected;
   public final kotlin.jvm.functions.Function1 onClick;

   /**
    * The changed argument is accepted but not stored.
    */
   public ContentLambda7(String text, boolean enabled, boolean selected, kotlin.jvm.functions.Function1 onClick, int changed) {
      this.text = text;
      this.enabled = enabled;
      this.selected = selected;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The incoming changed argument is not read; the value passed on is the result of
      // w0.r_2.K(1) alone.
      ExampleComponents.drawRow(this.text, this.enabled, this.selected, this.onClick, (androidx.compose.runtime.Composer)composer, w0.r_2.K(1));
      return kotlin.Unit.INSTANCE;
   }
}
