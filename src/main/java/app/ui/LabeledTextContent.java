/*
 * Composable content lambda that draws an AssistantPanel with a label, a click handler, a size and
 * a value-change callback, in one of two modes fixed by the constructor. Mode 1, from the
 * constructor taking a String and a Function1, passes that text and callback straight through.
 * Mode 0, from the constructor taking a MutableIntState and a MutableState, reads the current text
 * from the state and wraps the panel in a movable group keyed by the counter. It also supplies a
 * remembered CounterCallback as the change handler.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LabeledTextContent implements kotlin.jvm.functions.Function2 {
   public final int mode;
   public final String label;
   public final Function0 onClick;
   public final float size;
   public final kotlin.jvm.functions.Function1 onValueChange;
   public final Object content;
   public final Object extra;

   /**
    * content and extra are stored as Object because each mode keeps different types there; invoke
    * casts them by mode, so the mode and the stored types must match.
    */
   public LabeledTextContent(String label, Function0 onClick, float size, kotlin.jvm.functions.Function1 onValueChange, String content, kotlin.jvm.functions.Function1 extra, int changed) {
      this.mode = 1;
      this.label = label;
      this.onClick = onClick;
      this.size = size;
      this.onValueChange = onValueChange;
      this.content = content;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.mode) {
      case 0: {
         androidx.compose.runtime.MutableIntState counter = (androidx.compose.runtime.MutableIntState)this.content;
         androidx.compose.runtime.MutableState text = (androidx.compose.runtime.MutableState)this.extra;
         int flags = (Integer)changed;
         // The low two bits of changed equal 2 only when the caller reports no change;
         // shouldExecute uses these bits to decide whether to run the body or skip to the group
         // end.
         boolean shouldCompose = (flags & 3) != 2;
         int forced = flags & 1;
         androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
         if (composerImpl.shouldExecute(shouldCompose, forced)) {
            // Keying the movable group by the counter's value makes a new counter value start a
            // fresh group, so the values remembered inside the old group, including the cached
            // callback, are not reused.
            composerImpl.startMovableGroup(-1007420079, ((androidx.compose.runtime.MutableIntState)counter).getIntValue());
            String value = (String)text.getValue();
            Object cached = composerImpl.rememberedValue();
            // the change callback is created once and remembered by the composer
            if (cached == w0.l_2.a) {
               // The callback captures the same text and counter states, so reusing it across
               // recompositions keeps it pointing at them.
               cached = new CounterCallback(0, text, counter);
               composerImpl.updateRememberedValue(cached);
            }

            kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1)cached;
            AssistantScreenKt.AssistantPanel(this.label, this.onClick, this.size, this.onValueChange, value, onChange, composerImpl, 196608);
            composerImpl.endReplaceGroup();
         } else {
            // When skipping, the previous output stays in place and neither state is read.
            composerImpl.skipToGroupEnd();
         }

         return kotlin.Unit.INSTANCE;
      }
      default: {
         // Mode 1 always composes, passing the result of w0.r_2.K(196609) as the final argument.
         AssistantScreenKt.AssistantPanel(this.label, this.onClick, this.size, this.onValueChange, (String)this.content, (kotlin.jvm.functions.Function1)this.extra, (androidx.compose.runtime.Composer)composer, w0.r_2.K(196609));
         return kotlin.Unit.INSTANCE;
      }
      }
   }

   public LabeledTextContent(String label, Function0 onClick, float size, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.runtime.MutableIntState content, androidx.compose.runtime.MutableState extra) {
      this.mode = 0;
      this.label = label;
      this.onClick = onClick;
      this.size = size;
      this.onValueChange = onValueChange;
      this.content = content;
      this.extra = extra;
   }
}
