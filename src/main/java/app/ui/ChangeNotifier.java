/*
 * Acts as a no-argument callback that, when enabled, reports a date to onChanged only if the
 * date's text differs from previousText. It passes both the raw text and the result of
 * AppContextHolder.format applied to that text and the stored formatter value, and always returns
 * Unit.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChangeNotifier implements Function0 {
   public final boolean enabled;
   public final kotlinx.datetime.LocalDate value;
   public final String previousText;
   public final kotlin.jvm.functions.Function2 onChanged;
   public final kotlinx.datetime.LocalDate formatter;

   public ChangeNotifier(boolean enabled, kotlinx.datetime.LocalDate value, String previousText, kotlin.jvm.functions.Function2 onChanged, kotlinx.datetime.LocalDate formatter) {
      this.enabled = enabled;
      this.value = value;
      this.previousText = previousText;
      this.onChanged = onChanged;
      this.formatter = formatter;
   }

   @Override
   public final Object invoke() {
      if (this.enabled) {
         kotlinx.datetime.LocalDate value = this.value;
         // Comparing with previousText keeps an unchanged date from firing onChanged again; a null
         // previousText never matches, so onChanged is then always called.
         if (!value.toString().equals(this.previousText)) {
            String text = value.toString();
            String formatted = AppContextHolder.format(value.toString(), this.formatter);
            this.onChanged.invoke(text, formatted);
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
