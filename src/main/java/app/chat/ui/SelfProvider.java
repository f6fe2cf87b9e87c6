/*
 * A parent-data modifier that ignores any incoming parent data and returns itself, so the parent
 * layout receives this object along with its source policy.
 */
package app.chat.ui;

public final class SelfProvider implements androidx.compose.ui.layout.ParentDataModifier {
    public final androidx.compose.foundation.text.TextRangeScopeMeasurePolicy source;

    public SelfProvider(androidx.compose.foundation.text.TextRangeScopeMeasurePolicy source) {
        this.source = source;
    }

    @Override
    public final Object modifyParentData(androidx.compose.ui.unit.Density density, Object parentData) {
        return this;
    }
}
