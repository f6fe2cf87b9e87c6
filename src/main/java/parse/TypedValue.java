/*
 * Pairs a field accessor with a value, both stored as given.
 */
package parse;

public final class TypedValue {
    public final FieldAccessor accessor;
    public final Object value;

    public TypedValue(FieldAccessor accessor, Object value) {
        this.accessor = accessor;
        this.value = value;
    }
}
