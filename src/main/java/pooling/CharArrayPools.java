/*
 * Picks the process-wide char array pool once, at class initialization, based on a system
 * property.
 */
package pooling;

import charpool.FixedCharArrayPool;
import pools.ObjectPool;

public abstract class CharArrayPools {
    public static final ObjectPool pool;

    static {
        // Only a case-insensitive "true" disables pooling. An absent property or any other value
        // keeps the fixed pool.
        String it = System.getProperty("ktor.internal.cio.disable.chararray.pooling");
        pool = ((it != null) ? Boolean.parseBoolean(it) : false) ? new DisabledCharArrayPool() : new FixedCharArrayPool(4096, 2);
    }
}
