package app.ui;

import java.util.Map;

/** Holder of a value map, with a shared empty instance. */
public final class ConfigHolder {
    /**
     * A shared default loader is built when this class initializes.
     */
    public static final MomentPoseLoader DEFAULTS = new MomentPoseLoader();
    /**
     * EMPTY wraps a shared empty map; it is returned as a default, so it must not be changed.
     */
    public static final ConfigHolder EMPTY = new ConfigHolder(b8.x_2.h);
    public final Map values;

    public ConfigHolder(Map values) { this.values = values; }
}
