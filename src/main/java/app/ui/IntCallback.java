/*
 * Acts as a no-argument callback that passes its stored int, boxed, to a one-argument callback and
 * returns Unit. Whatever value mode holds, the same stored value and the same callback are used.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IntCallback implements Function0 {
   public final int value;
   public final kotlin.jvm.functions.Function1 callback;
   public final int mode;

   /**
    * The constructor takes its arguments in the order value, mode, callback, which differs from
    * the field order.
    */
   public IntCallback(int value, int mode, kotlin.jvm.functions.Function1 callback) {
      this.mode = mode;
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      kotlin.jvm.functions.Function1 callback;
      Integer boxed;
      switch(this.mode) {
      case 0:
         boxed = this.value;
         callback = this.callback;
         break;
      case 1:
         boxed = this.value;
         callback = this.callback;
         break;
      case 2:
         boxed = this.value;
         callback = this.callback;
         break;
      case 3:
         boxed = this.value;
         callback = this.callback;
         break;
      case 4:
         boxed = this.value;
         callback = this.callback;
         break;
      case 5:
         boxed = this.value;
         callback = this.callback;
         break;
      case 6:
         boxed = this.value;
         callback = this.callback;
         break;
      case 7:
         boxed = this.value;
         callback = this.callback;
         break;
      default:
         boxed = this.value;
         callback = this.callback;
      }

      // The callback runs directly on the invoking thread, and its return value is discarded in
      // favour of Unit.
      callback.invoke(boxed);
      return kotlin.Unit.INSTANCE;
   }
}
