package androidx.lifecycle;

public final class v0_2 {
    /**
     * This field is not final and stays null until something assigns it.
     */
    public ba.f_2 a;
}
