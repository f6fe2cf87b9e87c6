/*
 * Two-argument function that draws one sticker through StickerDefaults.DrawSticker. It uses the
 * colour, slot, padding, shape, two flags and composable lambda captured at construction. Only the
 * Composer argument is used; the number passed second is read and dropped.
 */
package app.ui;

public final class ContentRenderer implements kotlin.jvm.functions.Function2 {
        public final long color;
        public final ContentSlot content;
        public final long padding;
        public final androidx.compose.ui.graphics.Shape shape;
        public final boolean enabled;
        public final boolean visible;
        public final androidx.compose.runtime.internal.ComposableLambdaImpl modifier;

        public ContentRenderer(long color, ContentSlot content, long padding, androidx.compose.ui.graphics.Shape shape,
                        boolean enabled, boolean visible, androidx.compose.runtime.internal.ComposableLambdaImpl modifier, int flags) {
            this.color = color;
            this.content = content;
            this.padding = padding;
            this.shape = shape;
            this.enabled = enabled;
            this.visible = visible;
            this.modifier = modifier;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
            ((Number) obj2).intValue();
            // Arguments keep the constructor's order, and the Composer comes eighth, after the
            // captured lambda.
            StickerDefaults.DrawSticker(color, content, padding, shape, enabled, visible,
                    modifier, composer, w0.r_2.K(1575943));
            return kotlin.Unit.INSTANCE;
        }
    }
