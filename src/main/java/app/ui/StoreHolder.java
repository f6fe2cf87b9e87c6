package app.ui;

public final class StoreHolder {
    /**
     * Each holder creates its own store.
     */
    public final x.i_2 store = new x.i_2();
}
