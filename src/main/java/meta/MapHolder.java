/*
 * Groups three untyped HashMaps; the constructor stores the given references, so changes made
 * through the holder or by the caller are shared.
 */
package meta;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap first;
    public final HashMap second;
    public final HashMap third;

    public MapHolder(HashMap first, HashMap second, HashMap third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
