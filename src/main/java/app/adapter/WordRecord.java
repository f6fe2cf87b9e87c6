/*
 * Declares one check of whether two p0_2 values are equivalent.
 */
package app.adapter;

import za.p0_2;

public abstract interface WordRecord {
   boolean areEquivalent(p0_2 first, p0_2 second);
}
