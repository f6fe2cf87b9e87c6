/*
 * Composable content lambda that captures a word list's items, selection callback, modifier,
 * padding, expanded flag and item-content function, and passes them with the composer to
 * WordScreens.WordListPanel each time it is invoked.
 */
package app.ui;

import java.util.ArrayList;
import androidx.compose.ui.Modifier;

public final class ListContentLambda implements kotlin.jvm.functions.Function2 {
   public final ArrayList items;
   public final kotlin.jvm.functions.Function1 onSelect;
   public final Modifier modifier;
   public final float padding;
   public final boolean expanded;
   public final kotlin.jvm.functions.Function4 content;

   public ListContentLambda(ArrayList items, kotlin.jvm.functions.Function1 onSelect, Modifier modifier, float padding, boolean expanded, kotlin.jvm.functions.Function4 content, int changed) {
      this.items = items;
      this.onSelect = onSelect;
      this.modifier = modifier;
      this.padding = padding;
      this.expanded = expanded;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The incoming changed argument is not read; the value passed on comes from w0.r_2.K(1)
      // alone.
      WordScreens.WordListPanel(this.items, this.onSelect, this.modifier, this.padding, this.expanded, this.content, (androidx.compose.runtime.Composer)composer, w0.r_2.K(1));
      return kotlin.Unit.INSTANCE;
   }
}
