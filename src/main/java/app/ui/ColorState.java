/*
 * Holds a Paint set to mode 1 at construction, an initially empty HashMap cache and a reusable
 * three-element float scratch array.
 */
package app.ui;

import java.util.HashMap;

import androidx.compose.ui.graphics.Paint;
import registry.ModelRegistryKt;

public final class ColorState {
    public final Paint controller;
    public final HashMap cache = new HashMap<>();
    public final float[] scratch = new float[3];

    public ColorState() {
        Paint model = androidx.compose.ui.graphics.AndroidPaint_androidKt.Paint();
        ModelRegistryKt.setMode(model, 1);
        this.controller = model;
    }
}
