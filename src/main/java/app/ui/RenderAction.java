/*
 * Two-argument function that re-runs AnswerViews.zoomControls with the values captured at
 * construction: the sizes, the enabled flag, the item function, both click callbacks and the
 * modifier. Only the Composer argument matters; the second is read as a number and dropped.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

public final class RenderAction implements kotlin.jvm.functions.Function2 {
        public final float width;
        public final float height;
        public final boolean enabled;
        public final kotlin.jvm.functions.Function1 items;
        public final Function0 onClick;
        public final Function0 onLongClick;
        public final Modifier shape;
        public final int flags;
        public final int count;

        public RenderAction(float width, float height, boolean enabled, kotlin.jvm.functions.Function1 items,
                     Function0 onClick, Function0 onLongClick, Modifier shape,
                     int flags, int count) {
            this.width = width;
            this.height = height;
            this.enabled = enabled;
            this.items = items;
            this.onClick = onClick;
            this.onLongClick = onLongClick;
            this.shape = shape;
            this.flags = flags;
            this.count = count;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
            ((Number) obj2).intValue();
            AnswerViews.zoomControls(width, height, enabled, items, onClick, onLongClick, shape,
                    composer, w0.r_2.K(this.flags | 1),
                    this.count);
            return kotlin.Unit.INSTANCE;
        }
    }
