/*
 * Exposes one shared InstanceImpl, created at class initialization.
 */
package instances;

public abstract class Instances {

    public static final InstanceImpl instance = new InstanceImpl();
}
