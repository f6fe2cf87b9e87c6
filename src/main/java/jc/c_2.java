/*
 * Subclass of d_2 with nine static instances, l through t. Every one is built with the same
 * argument 21, so any difference between them cannot come from that argument.
 */
package jc;

public final class c_2 extends d_2 {
    public static final c_2 l = new c_2(21);
    public static final c_2 m = new c_2(21);
    public static final c_2 n = new c_2(21);
    public static final c_2 o = new c_2(21);
    public static final c_2 p = new c_2(21);
    public static final c_2 q = new c_2(21);
    public static final c_2 r = new c_2(21);
    public static final c_2 s = new c_2(21);
    public static final c_2 t = new c_2(21);

    public c_2(int i) {
        super(i);
    }
}
