/*
 * Store of d1_2 values; a calls a on each one, then clears the map, so a second call finds
 * nothing.
 */
package androidx.lifecycle;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class h1_2 {
    public final LinkedHashMap a = new LinkedHashMap<>();

    public final void a() {
        LinkedHashMap map = this.a;
        for (d1_2 viewModel : (Collection<d1_2>) map.values()) {
            viewModel.a();
        }
        map.clear();
    }
}
