package app.ui;

import w0.StateSetter;

public abstract class SharedStateHolder {
    /**
     * One process-wide holder, initialised once on class load.
     */
    public static final StateSetter sharedState = new StateSetter(new LazyDefaults(12));
}
