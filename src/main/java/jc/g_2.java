/*
 * Subclass of w8.c_2 with two static instances, both built with 21.
 */
package jc;

public final class g_2 extends w8.c_2 {
    public static final g_2 l = new g_2(21);
    public static final g_2 m = new g_2(21);

    public g_2(int i) {
        super(i);
    }
}
