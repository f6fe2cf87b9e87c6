/*
 * Holds one public int constant, which the static initializer sets to 0.
 */
package app.constants;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheSettings {

    public static final int defaultValue;

    static {
        defaultValue = 0;
        new ConcurrentHashMap<>();
    }
}
