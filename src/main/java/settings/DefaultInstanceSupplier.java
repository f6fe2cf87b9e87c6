/*
 * Function that returns the shared Configuration from its lazy holder, so the first call creates
 * it and later calls reuse it.
 */
package settings;

import config.Configuration;

import kotlin.jvm.functions.Function0;

public final class DefaultInstanceSupplier implements Function0 {
    public static final DefaultInstanceSupplier INSTANCE = new DefaultInstanceSupplier();

    @Override
    public final Object invoke() {
        // Reading Defaults.INSTANCE first makes sure Defaults is initialized before the
        // configuration is requested.
        Defaults defaults = Defaults.INSTANCE;
        return (Configuration) Configuration.lazyInstance.getValue();
    }
}
