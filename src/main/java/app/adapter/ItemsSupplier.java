/*
 * Function0 that returns the list passed at construction; every kind, whether 0, 1 or any other,
 * yields that same list object.
 */
package app.adapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ItemsSupplier implements Function0 {
   public final int kind;
   public final ArrayList items;

   public ItemsSupplier(int kind, ArrayList items) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return this.items;
         case 1:
            return this.items;
         default:
            return this.items;
      }
   }
}
