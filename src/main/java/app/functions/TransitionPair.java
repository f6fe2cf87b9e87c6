package app.functions;

import runtime.FontFlags;

/**
 * Mutable start and end values. Both are null until assigned.
 */
public final class TransitionPair {

    public FontFlags start;

    public FontFlags end;
}
