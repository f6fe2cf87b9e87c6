/*
 * Runs a stored Function0 only when the enabled flag captured at construction is true, and returns
 * Unit either way; both type values behave the same. The class also carries static JSON accessors
 * that delegate straight to JsonFieldsKt.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalRun implements Function0 {
    public final int type_0;
    public final Function0 onYes_0;
    public final boolean $enabled;

    @Override
    public final Object invoke() {
        switch (this.type_0) {
            case 0:
                // $enabled is final, so whether this call fires is fixed when the instance is
                // built.
                if (this.$enabled) {
                    this.onYes_0.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.$enabled) {
                    this.onYes_0.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    public ConditionalRun(boolean enabled, Function0 onYes, int type) {
        this.type_0 = type;
        this.$enabled = enabled;
        this.onYes_0 = onYes;
    }

    // JSON readers that callers reach through this class; see JsonFields.kt.
    public static String getString(kotlinx.serialization.json.JsonObject json, String key) {
        // Passes an empty string as the third argument to JsonFieldsKt.getString.
        return JsonFieldsKt.getString(json, key, "");
    }

    public static kotlinx.serialization.json.JsonObject getObject(kotlinx.serialization.json.JsonObject json, String key) {
        return JsonFieldsKt.getJsonObject(json, key);
    }

    public static int getIntOrDefault(kotlinx.serialization.json.JsonObject json, String key, int fallback) {
        // The caller's fallback is passed through unchanged as the third argument.
        return JsonFieldsKt.getInt(json, key, fallback);
    }
}
