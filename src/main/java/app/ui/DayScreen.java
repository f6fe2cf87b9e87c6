/*
 * Value object describing a screen layout: overall width and height, a wide flag, scale, a top
 * offset, a frame size, a list of left positions, a chat value and a footer top. contentWidth and
 * contentHeight subtract fixed margins from the frame size, and leftAt reads one entry of lefts as
 * a float. equals compares every field, the floats with Float.compare and lefts by list equality.
 */
package app.ui;

import java.util.List;

public final class DayScreen {
   public final float width;
   public final float width() { return width; }
   public final float height;
   public final boolean wide;
   public final float scale;
   public final float top;
   public final float frameW;
   public final float frameH;
   public final List lefts;
   public final float chat;
   public final float footerTop;

   public DayScreen(float width, float height, boolean wide, float scale, float top, float frameW, float frameH, List lefts, float chat, float footerTop) {
      this.width = width;
      this.height = height;
      this.wide = wide;
      this.scale = scale;
      this.top = top;
      this.frameW = frameW;
      this.frameH = frameH;
      this.lefts = lefts;
      this.chat = chat;
      this.footerTop = footerTop;
   }

   public final float contentWidth() {
      // Fixed margins total 66 (28 + 24 + 14) plus chat; for example frameW 400 and chat 100 give
      // 400 - 66 - 100 = 234. The result goes negative when the frame is narrower than the
      // margins.
      return this.frameW - 28.0F - 24.0F - 14.0F - this.chat;
   }

   public final float contentHeight() {
      // Fixed margins total 82 (44 + 14 + 24); for example frameH 300 gives 218.
      return this.frameH - 44.0F - 14.0F - 24.0F;
   }

   // index is clamped to the available lefts
   public final float leftAt(int index) {
      List lefts = this.lefts;
      // Entries must be Numbers or the cast fails; an empty lefts list makes get throw whatever
      // index is chosen.
      return ((Number)lefts.get(q7.h_2.j(index, 0, a.a_2.x(lefts)))).floatValue();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DayScreen) {
            DayScreen screen = (DayScreen)other;
            // lefts is compared with List.equals, so two screens whose lists hold equal values are
            // equal even when the list instances differ.
            if (Float.compare(this.width, screen.width) == 0 && Float.compare(this.height, screen.height) == 0 && this.wide == screen.wide && Float.compare(this.scale, screen.scale) == 0 && Float.compare(this.top, screen.top) == 0 && Float.compare(this.frameW, screen.frameW) == 0 && Float.compare(this.frameH, screen.frameH) == 0 && this.lefts.equals(screen.lefts) && Float.compare(this.chat, screen.chat) == 0 && Float.compare(this.footerTop, screen.footerTop) == 0) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Every field that equals checks is passed into the hash, in declaration order, so equal
      // screens get equal hashes.
      int hash = Float.hashCode(this.width) * 31;
      int withWide = l1.a_2.g(l1.a_2.c(this.height, hash, 31), 31, this.wide);
      int withScale = l1.a_2.c(this.scale, withWide, 31);
      int withTop = l1.a_2.c(this.top, withScale, 31);
      int withFrameW = l1.a_2.c(this.frameW, withTop, 31);
      int withLefts = l1.a_2.f(l1.a_2.c(this.frameH, withFrameW, 31), 31, this.lefts);
      int withChat = l1.a_2.c(this.chat, withLefts, 31);
      return Float.hashCode(this.footerTop) + withChat;
   }

   @Override
   public final String toString() {
      return "DayScreen(width=" + this.width + ", height=" + this.height + ", wide=" + this.wide + ", scale=" + this.scale + ", top=" + this.top + ", frameW=" + this.frameW + ", frameH=" + this.frameH + ", lefts=" + this.lefts + ", chat=" + this.chat + ", footerTop=" + this.footerTop + ")";
   }
}
