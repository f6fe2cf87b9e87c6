/*
 * Singleton function that returns the shared EmptyCollection on every call; callers use INSTANCE
 * rather than new instances.
 */
package meta;

import collections.EmptyCollection;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class EmptySetSupplier implements Function0 {
    public static final EmptySetSupplier INSTANCE = new EmptySetSupplier();

    @Override
    public final Object invoke() {
        // reading the field makes sure KnownClasses is initialized
        Set classes = KnownClasses.classes;
        return EmptyCollection.INSTANCE;
    }
}
