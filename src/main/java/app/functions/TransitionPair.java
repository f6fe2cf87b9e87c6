/*
 * Mutable holder of two MutableIntState references, start and end, both null until assigned.
 */
package app.functions;

import androidx.compose.runtime.MutableIntState;

public final class TransitionPair {

    public MutableIntState start;

    public MutableIntState end;
}
