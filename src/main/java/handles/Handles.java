/*
 * Holds one shared HandleImpl, created when this class initializes.
 */
package handles;

import registry.HandleImpl;

public abstract class Handles {
    public static final HandleImpl handle = new HandleImpl();
}
