/*
 * Declares one getter for default view model creation extras as v4.b_2.
 */
package androidx.lifecycle;

public interface k_2 {
    v4.b_2 getDefaultViewModelCreationExtras();
}
