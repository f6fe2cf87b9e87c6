package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Composable content for the assistant panel. One constructor passes the text and change callback
 * directly. The other reads the text from state and wires its own callback.
 */
public final class LabeledTextContent implements p8.m_2 {
   public final int mode;
   public final String label;
   public final Function0 onClick;
   public final float size;
   public final p8.j_2 onValueChange;
   public final Object content;
   public final Object extra;

   public LabeledTextContent(String label, Function0 onClick, float size, p8.j_2 onValueChange, String content, p8.j_2 extra, int changed) {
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
         w0.u0_2 counter = (w0.u0_2)this.content;
         w0.v0_2 text = (w0.v0_2)this.extra;
         int flags = (Integer)changed;
         // Low bits equal to 2 mean nothing changed, so the body may be skipped.
         boolean shouldCompose = (flags & 3) != 2;
         int forced = flags & 1;
         w0.q_2 composerImpl = (w0.q_2)composer;
         if (composerImpl.T(forced, shouldCompose)) {
            // The group key carries the counter's current value, so a change to the counter
            // recomposes this group.
            composerImpl.a0(-1007420079, ((w0.b1_2)counter).f());
            String value = (String)text.getValue();
            Object cached = composerImpl.Q();
            // the change callback is created once and remembered by the composer
            if (cached == w0.l_2.a) {
               cached = new CounterCallback(text, counter, 0);
               composerImpl.m0(cached);
            }

            p8.j_2 onChange = (p8.j_2)cached;
            AssistantScreenKt.AssistantPanel(this.label, this.onClick, this.size, this.onValueChange, value, onChange, composerImpl, 196608);
            // Closes the group opened by a0.
            composerImpl.p(false);
         } else {
            // Skipping keeps the previous output when the inputs are unchanged.
            composerImpl.W();
         }

         return a8.d0_2.a;
      }
      default: {
         AssistantScreenKt.AssistantPanel(this.label, this.onClick, this.size, this.onValueChange, (String)this.content, (p8.j_2)this.extra, (w0.m_2)composer, w0.r_2.K(196609));
         return a8.d0_2.a;
      }
      }
   }

   public LabeledTextContent(String label, Function0 onClick, float size, p8.j_2 onValueChange, w0.u0_2 content, w0.v0_2 extra) {
      this.mode = 0;
      this.label = label;
      this.onClick = onClick;
      this.size = size;
      this.onValueChange = onValueChange;
      this.content = content;
      this.extra = extra;
   }
}
