/*
 * Base whose a() closes each AutoCloseable in store a, first the map values and then list c, under
 * the store's lock; flag d makes the closing happen once.
 */
package androidx.lifecycle;

import java.util.Collection;
import java.util.Iterator;

public abstract class d1_2
{
  public final w4.a_2 a = new w4.a_2();

  // Called after the closeables have been closed.
  public void b() {
  }

  public final void a() {
    w4.a_2 impl = this.a;
    if (impl != null && !impl.d) {
      impl.d = true;
      synchronized (impl.a) {
        for (AutoCloseable autoCloseable : (Collection<AutoCloseable>) impl.b.values()) {
          w4.a_2.a(autoCloseable);
        }
        Iterator it = impl.c.iterator();
        while (it.hasNext()) {
          w4.a_2.a((AutoCloseable) it.next());
        }
        impl.c.clear();
      }
    }
    // The b hook runs on every call, repeat calls included.
    b();
  }
}
