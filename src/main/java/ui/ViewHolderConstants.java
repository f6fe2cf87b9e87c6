package ui;

import runtime.LocalProvider;

public abstract class ViewHolderConstants {
    /**
     * Local whose default value comes from DefaultValueFactory.
     */
    public static final LocalProvider LOCAL = new LocalProvider(DefaultValueFactory.INSTANCE);
}
