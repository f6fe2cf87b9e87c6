// Stand-in: R8's merge of kotlin.collections statics (handed on to the stdlib) and a cache of icon
// shapes that app.ui.Icons gets; those icons have no art in the tree, so each is a plain placeholder.
package util;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.AppIcons;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    private static final ImageVector homeAlt = AppIcons.icon("home-alt", "M12 3l9 8h-3v10H6V11H3z");
    private static final ImageVector globe = AppIcons.icon("globe", "M12 2a10 10 0 1 0 0 20a10 10 0 1 0 0-20zM1 11h22v2H1z");
    private static final ImageVector imageIcon = AppIcons.icon("image", "M2 20l7-10 5 7 3-4 5 7zM16 4a2 2 0 1 0 0 4a2 2 0 1 0 0-4z");
    private static final ImageVector infoIcon = AppIcons.icon("info", "M11 10h2v10h-2zM11 4h2v3h-2z");
    private static final ImageVector lockIcon = AppIcons.icon("lock", "M5 11h14v11H5zM7 11V7a5 5 0 0 1 10 0v4h-2V7a3 3 0 0 0-6 0v4z");

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static ImageVector getHomeAlt() {
        return homeAlt;
    }

    public static ImageVector getGlobe() {
        return globe;
    }

    public static ImageVector getImageIcon() {
        return imageIcon;
    }

    public static ImageVector getInfoIcon() {
        return infoIcon;
    }

    public static ImageVector getLockIcon() {
        return lockIcon;
    }
}
