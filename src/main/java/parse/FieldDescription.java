/*
 * Abstract description of one format field: its accessor, default value, name and a sign that may
 * be null. Its toString gives, for example, "The field hour (default value is 0)".
 */
package parse;

import kotlinx.datetime.internal.format.FieldSign;

public abstract class FieldDescription {
    public abstract FieldAccessor getType();

    public abstract Object getDefaultValue();

    public abstract String getName();

    public abstract FieldSign getSign();

    @Override
    public final String toString() {
        return "The field " + getName() + " (default value is " + getDefaultValue() + ")";
    }
}
