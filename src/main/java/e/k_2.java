/*
 * Holds two mutable references, an f.e_2 in a and an f.b_2 in b.
 */
package e;

public final class k_2 {
    public f.e_2 a;
    public f.b_2 b;
}
