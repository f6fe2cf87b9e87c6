/*
 * Acts as a no-argument action that saves one setup setting to the store and then calls onSaved.
 * Mode 0 saves the set held in state under setup_goals; any other mode saves the string held in
 * state under setup_level.
 */
package app.ui;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class SetupSaver implements Function0 {
   public final int mode;
   public final Store store;
   public final Function0 onSaved;
   public final androidx.compose.runtime.MutableState state;

   public SetupSaver(Store store, Function0 onSaved, androidx.compose.runtime.MutableState state, int mode) {
      this.mode = mode;
      this.store = store;
      this.onSaved = onSaved;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0: {
         // goals are stored as a comma-separated list
         String goals = b8.p_2.s0((Iterable)((Set)this.state.getValue()), ",", null, null, null, 62);
         // onSaved is called only after save returns.
         this.store.save("setup_goals", goals);
         this.onSaved.invoke();
         break;
      }
      default: {
         // Here the state must hold a String, or the cast fails.
         String level = (String)this.state.getValue();
         this.store.save("setup_level", level);
         this.onSaved.invoke();
         break;
      }
      }

      return kotlin.Unit.INSTANCE;
   }
}
