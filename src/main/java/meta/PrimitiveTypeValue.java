package meta;

import jvm.PrimitiveType;

/**
 * Wraps one primitive type; the shared instances are the constants in PrimitiveTypeBase.
 */
public final class PrimitiveTypeValue extends PrimitiveTypeBase {
    public final PrimitiveType type;

    public PrimitiveTypeValue(PrimitiveType type) {
        this.type = type;
    }
}
