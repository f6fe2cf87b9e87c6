/*
 * Pairs a name with its PlanStatus in two final fields set by the constructor.
 */
package app.ui;

public final class NameValuePair {
    public final String name;
    public final PlanStatus value;

    public NameValuePair(String name, PlanStatus value) {
        this.name = name;
        this.value = value;
    }
}
