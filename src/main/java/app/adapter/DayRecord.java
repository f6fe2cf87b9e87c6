/*
 * Extends cb.o_2 with a two-argument join returning b1_2, a current session, and four lookups
 * returning za.d0_2.
 */
package app.adapter;

import za.b1_2;
import za.d0_2;

public abstract interface DayRecord extends cb.o_2 {

   b1_2 joinRanges(cb.i_2 first, cb.i_2 second);

   b9.i_2 currentSession();

   d0_2 lookupByHandle(cb.h_2 handle);
   d0_2 lookupForward(cb.f_2 key);
   d0_2 lookupBackward(cb.f_2 key);
   d0_2 lookupState(za.z_2 state);
}
