/*
 * Wraps one JvmPrimitiveType; the constants in PrimitiveTypeBase are instances of this class.
 */
package meta;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public final class PrimitiveTypeValue extends PrimitiveTypeBase {
    public final JvmPrimitiveType type;

    public PrimitiveTypeValue(JvmPrimitiveType type) {
        this.type = type;
    }
}
