/*
 * Recomposition callback that calls QuizViewKt.GlossView again with the stored JSON object, text
 * and map, passing the composer it is invoked with.
 */
package app.ui;

import java.util.Map;
import kotlinx.serialization.json.JsonObject;

public final class DeTextCall implements kotlin.jvm.functions.Function2 {
    public final JsonObject json;
    public final String text;
    public final Map map;
    public final int changed;
    public final int variant;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Variant 0 and every other value take the same GlossView call. In both paths, bit 0 is
        // ORed into changed before it goes through w0.r_2.K.
        switch (this.variant) {
            case 0:
                int updatedChanged = w0.r_2.K(this.changed | 1);
                QuizViewKt.GlossView(this.json, this.text, this.map, (androidx.compose.runtime.Composer) obj, updatedChanged);
                break;
            default:
                int updatedChanged2 = w0.r_2.K(this.changed | 1);
                QuizViewKt.GlossView(this.json, this.text, this.map, (androidx.compose.runtime.Composer) obj, updatedChanged2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The variant is stored first, and the int i becomes the changed flags handed to GlossView.
     */
    public DeTextCall(JsonObject jsonObject, String str, Map map, int i, int variant) {
        this.variant = variant;
        this.json = jsonObject;
        this.text = str;
        this.map = map;
        this.changed = i;
    }
}
