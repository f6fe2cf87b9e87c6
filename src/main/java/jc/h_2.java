/*
 * Subclass of i_2 with four static instances, l through o, each built with 21.
 */
package jc;

public final class h_2 extends i_2 {
    public static final h_2 l = new h_2(21);
    public static final h_2 m = new h_2(21);
    public static final h_2 n = new h_2(21);
    public static final h_2 o = new h_2(21);

    public h_2(int i) {
        super(i);
    }
}
