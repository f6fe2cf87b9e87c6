package app.chat.ui;

/**
 * a() hands back this provider itself, not source.
 */
public final class SelfProvider implements j2.a1_2 {
    public final c0.j1_2 source;

    public SelfProvider(c0.j1_2 source) {
        this.source = source;
    }

    @Override
    public final Object a() {
        return this;
    }
}
