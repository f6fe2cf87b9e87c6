package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Reports a text change, with the raw and formatted text, only when enabled and the text differs
 * from the previous value.
 */
public final class ChangeNotifier implements Function0 {
   public final boolean enabled;
   public final yb.r_2 value;
   public final String previousText;
   public final kotlin.jvm.functions.Function2 onChanged;
   public final yb.r_2 formatter;

   public ChangeNotifier(boolean enabled, yb.r_2 value, String previousText, kotlin.jvm.functions.Function2 onChanged, yb.r_2 formatter) {
      this.enabled = enabled;
      this.value = value;
      this.previousText = previousText;
      this.onChanged = onChanged;
      this.formatter = formatter;
   }

   @Override
   public final Object invoke() {
      if (this.enabled) {
         yb.r_2 value = this.value;
         // Text equal to the previous value triggers no callback.
         if (!value.toString().equals(this.previousText)) {
            String text = value.toString();
            String formatted = AppContextHolder.format(value.toString(), this.formatter);
            this.onChanged.invoke(text, formatted);
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
