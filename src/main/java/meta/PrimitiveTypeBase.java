package meta;

import jvm.PrimitiveType;

/**
 * Shared instances, one for each primitive type, so callers can reuse them and need not build new
 * ones.
 */
public abstract class PrimitiveTypeBase {
    public static final PrimitiveTypeValue BOOLEAN = new PrimitiveTypeValue(PrimitiveType.BOOLEAN);
    public static final PrimitiveTypeValue CHAR = new PrimitiveTypeValue(PrimitiveType.CHAR);
    public static final PrimitiveTypeValue BYTE = new PrimitiveTypeValue(PrimitiveType.BYTE);
    public static final PrimitiveTypeValue SHORT = new PrimitiveTypeValue(PrimitiveType.SHORT);
    public static final PrimitiveTypeValue INT = new PrimitiveTypeValue(PrimitiveType.INT);
    public static final PrimitiveTypeValue FLOAT = new PrimitiveTypeValue(PrimitiveType.FLOAT);
    public static final PrimitiveTypeValue LONG = new PrimitiveTypeValue(PrimitiveType.LONG);
    public static final PrimitiveTypeValue DOUBLE = new PrimitiveTypeValue(PrimitiveType.DOUBLE);

    @Override
    public final String toString() {
        // The text form comes from TypeDescriptors, so every subclass prints the same way.
        return TypeDescriptors.describe(this);
    }
}
