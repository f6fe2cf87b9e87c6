package app.ui;

import java.util.ArrayList;
import androidx.compose.ui.Modifier;

/**
 * Composable content that recomposes the word list panel with the captured items, modifier,
 * padding and content slot.
 */
public final class ListContentLambda implements p8.m_2 {
   public final ArrayList items;
   public final p8.j_2 onSelect;
   public final Modifier modifier;
   public final float padding;
   public final boolean expanded;
   public final p8.o_2 content;

   public ListContentLambda(ArrayList items, p8.j_2 onSelect, Modifier modifier, float padding, boolean expanded, p8.o_2 content, int changed) {
      this.items = items;
      this.onSelect = onSelect;
      this.modifier = modifier;
      this.padding = padding;
      this.expanded = expanded;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The changed mask is rebuilt as K(1) rather than taken from the caller's value.
      WordScreens.WordListPanel(this.items, this.onSelect, this.modifier, this.padding, this.expanded, this.content, (w0.m_2)composer, w0.r_2.K(1));
      return a8.d0_2.a;
   }
}
