/*
 * Abstract subclass of w8.c_2 that only forwards its int to the super constructor.
 */
package jc;

public abstract class d_2 extends w8.c_2 {
    public d_2(int i) {
        super(i);
    }
}
