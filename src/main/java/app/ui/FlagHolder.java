package app.ui;

/** Global boolean flag held in snapshot state. */
public abstract class FlagHolder {
    /**
     * Stored in snapshot state so composables reading it recompose when it changes.
     */
    public static final androidx.compose.runtime.MutableState flag = w0.r_2.y(Boolean.FALSE);

    public static boolean getFlag() {
        return (Boolean) flag.getValue();
    }
}
