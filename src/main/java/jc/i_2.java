/*
 * Abstract subclass of w8.c_2 that passes its int straight to the super constructor.
 */
package jc;

public abstract class i_2 extends w8.c_2 {
    public i_2(int i) {
        super(i);
    }
}
