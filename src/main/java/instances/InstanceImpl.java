/*
 * Provider implementation that declares no members of its own.
 */
package instances;

import providers.Provider;

public final class InstanceImpl implements Provider {
}
