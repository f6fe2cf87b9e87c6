/*
 * Marker value that wraps a list of ChatSpan items and prints as Quote(...). Equality and hashing
 * depend only on the span list, so two instances with equal lists are equal.
 */
package app.ui;

import java.util.List;

public final class QuoteSpans implements ScreenMarker {
   public final List<ChatSpan> spans;

   public QuoteSpans(List<ChatSpan> spans) {
      this.spans = spans;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (other instanceof QuoteSpans && this.spans.equals(((QuoteSpans)other).spans)) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.spans.hashCode();
   }

   @Override
   public final String toString() {
      return "Quote(spans=" + this.spans + ")";
   }
}
