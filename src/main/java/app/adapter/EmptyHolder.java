/*
 * Creates one shared instance of itself and one DefaultEntry when the class is first initialised.
 */
package app.adapter;

public final class EmptyHolder {
   public static final EmptyHolder instance;
   public static final DefaultEntry empty;

   static {
      EmptyHolder holder = new EmptyHolder();
      instance = holder;
      empty = new DefaultEntry();
   }
}
