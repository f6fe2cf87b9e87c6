/*
 * Static helpers for Android segment finders. One builds a grapheme-cluster finder over text
 * measured with a paint, one casts an object, and warmUp does nothing.
 */
package textinput;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class SegmentFinders {

    public static GraphemeClusterSegmentFinder createSegmentFinder(CharSequence charSequence,
    TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    /**
     * Throws ClassCastException for objects that are not SegmentFinder instances, while null
     * passes through unchanged.
     */
    public static SegmentFinder asSegmentFinder(Object o) {
        return (SegmentFinder) o;
    }

    public static void warmUp() {
    }
}
