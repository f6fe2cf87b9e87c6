/*
 * When invoked, resolves a localized name through MapRenderer.localizeName from the stored map,
 * scene, state and index, then hands the index and that name to onResult. Nothing is computed at
 * construction. The map is kept by reference, so localizeName receives the map as it stands at
 * invocation time.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;

public final class DeferredCallback implements Function0 {
    public final Map values;
    public final Scene source;
    public final State resolver;
    public final Function2 onResult;
    public final int index;

    public DeferredCallback(Function2 onResult, int index, Map map, Scene source, State resolver) {
        this.onResult = onResult;
        this.index = index;
        this.values = map;
        this.source = source;
        this.resolver = resolver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        // The index is boxed because Function2 takes Object arguments.
        Integer valueOf = Integer.valueOf(i);
        String result = MapRenderer.localizeName(this.values, this.source, this.resolver, i);
        this.onResult.invoke(valueOf, result);
        return Unit.INSTANCE;
    }
}
