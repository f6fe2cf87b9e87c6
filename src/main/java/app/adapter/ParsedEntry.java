/*
 * Constant instance resolves to EmptyHolder.empty, the shared DefaultEntry.
 */
package app.adapter;

public abstract interface ParsedEntry {
   DefaultEntry instance = createInstance();

   static DefaultEntry createInstance() {
      return EmptyHolder.empty;
   }
}
