/*
 * Holds one shared PrimitiveTypeValue per JVM primitive type, eight in all, created when the class
 * loads. Its subclasses get their text form from TypeDescriptors.describe.
 */
package meta;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public abstract class PrimitiveTypeBase {
    public static final PrimitiveTypeValue BOOLEAN = new PrimitiveTypeValue(JvmPrimitiveType.BOOLEAN);
    public static final PrimitiveTypeValue CHAR = new PrimitiveTypeValue(JvmPrimitiveType.CHAR);
    public static final PrimitiveTypeValue BYTE = new PrimitiveTypeValue(JvmPrimitiveType.BYTE);
    public static final PrimitiveTypeValue SHORT = new PrimitiveTypeValue(JvmPrimitiveType.SHORT);
    public static final PrimitiveTypeValue INT = new PrimitiveTypeValue(JvmPrimitiveType.INT);
    public static final PrimitiveTypeValue FLOAT = new PrimitiveTypeValue(JvmPrimitiveType.FLOAT);
    public static final PrimitiveTypeValue LONG = new PrimitiveTypeValue(JvmPrimitiveType.LONG);
    public static final PrimitiveTypeValue DOUBLE = new PrimitiveTypeValue(JvmPrimitiveType.DOUBLE);

    @Override
    public final String toString() {
        // Every subclass uses this text, since toString is final here.
        return TypeDescriptors.describe(this);
    }
}
