/*
 * Subclass of w8.c_2 with one shared static instance, built with 21.
 */
package jc;

public final class b_2 extends w8.c_2 {
    public static final b_2 l = new b_2(21);

    public b_2(int i) {
        super(i);
    }
}
