/*
 * Acts as a no-argument callback that reports the owner's level and an index to a two-argument
 * callback. It chooses between two behaviours through a mode fixed by the constructor used: the
 * (owner, index, callback) constructor sets mode 1, and the (owner, callback, index) constructor
 * sets mode 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IndexedCallback implements Function0 {
   public final int mode;
   public final DayLevel owner;
   public final int index;
   public final kotlin.jvm.functions.Function2 callback;

   public IndexedCallback(DayLevel owner, int index, kotlin.jvm.functions.Function2 callback) {
      this.mode = 1;
      this.owner = owner;
      this.index = index;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
      case 0: {
         // reports the level together with the following index
         int level = this.owner.level;
         // A level of 0 or below reports nothing; for example level 2 with index 3 passes (2, 4).
         if (level > 0) {
            Integer boxedLevel = level;
            Integer nextIndex = this.index + 1;
            this.callback.invoke(boxedLevel, nextIndex);
         }
         return kotlin.Unit.INSTANCE;
      }
      default: {
         // reports the level together with the current index, when both are set
         int level = this.owner.level;
         if (level > 0) {
            int index = this.index;
            // Unlike mode 0, an index of 0 or below also suppresses the call; level 2 with index 3
            // passes (2, 3).
            if (index > 0) {
               Integer boxedLevel = level;
               Integer boxedIndex = index;
               this.callback.invoke(boxedLevel, boxedIndex);
            }
         }
         return kotlin.Unit.INSTANCE;
      }
      }
   }

   public IndexedCallback(DayLevel owner, kotlin.jvm.functions.Function2 callback, int index) {
      this.mode = 0;
      this.owner = owner;
      this.callback = callback;
      this.index = index;
   }
}
