/*
 * Mutable scroll-target record with a helper that gives the index just outside the visible range.
 * Forward gives the last visible index plus one, otherwise the first visible index minus one,
 * which can be -1.
 */
package app.functions;

import collections.CollectionUtils;

import java.util.List;

import lazylayout.ScrollAnimation;

public final class ScrollAnchor {

    public int index;

    public ScrollAnimation animation;

    public int offset;

    public float fraction;

    public boolean reverse;

    public static int findAdjacentIndex(ScrollState scrollState, boolean forward) {
        return forward
                ? ((ScrollItem) (CollectionUtils.last((List) scrollState.visibleItems))).index + 1
                : ((ScrollItem) (CollectionUtils.first((List) scrollState.visibleItems))).index - 1;
    }
}
