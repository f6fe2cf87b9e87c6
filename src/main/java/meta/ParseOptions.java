/*
 * Immutable bundle of eight option values, with DEFAULT built once at class load from two
 * mask-driven instances.
 */
package meta;

public final class ParseOptions {
    public static final ParseOptions DEFAULT;
    public final boolean enabled;
    public final boolean optional;
    public final ParseOptions nested;
    public final boolean defaultEnabled;
    public final ParseOptions keyOptions;
    public final ParseOptions valueOptions;
    public final boolean includeDefaults;
    public final boolean includeNulls;

    static {
        // Traced through the mask constructor, 2047 has bits 1, 2, 32, 512 and 1024 set, so base
        // is enabled and optional, has no nested, key or value options, and excludes defaults and
        // nulls.
        ParseOptions base = new ParseOptions(null, 2047);
        // 2012 has bits 1, 2 and 32 clear and 512 and 1024 set, so DEFAULT is neither enabled nor
        // optional, uses base for nested, key and value options, and also excludes defaults and
        // nulls.
        DEFAULT = new ParseOptions(base, 2012);
    }

    public ParseOptions(boolean enabled, boolean optional, ParseOptions nested, boolean defaultEnabled, ParseOptions keyOptions, ParseOptions valueOptions, boolean includeDefaults, boolean includeNulls) {
        this.enabled = enabled;
        this.optional = optional;
        this.nested = nested;
        this.defaultEnabled = defaultEnabled;
        this.keyOptions = keyOptions;
        this.valueOptions = valueOptions;
        this.includeDefaults = includeDefaults;
        this.includeNulls = includeNulls;
    }

    // the bits of mask select which values fall back to their defaults
    public ParseOptions(ParseOptions parseOptions, int mask) {
        // defaultEnabled is true for every mask; bit 32 alone decides whether all three nested
        // options get parseOptions or null.
        this((mask & 1) != 0, (mask & 2) != 0, (mask & 32) != 0 ? null : parseOptions, true, (mask & 32) != 0 ? null : parseOptions, (mask & 32) != 0 ? null : parseOptions, (mask & 512) == 0, (mask & 1024) == 0);
    }
}
