// Shim: three private composables of Compose foundation that R8's merged restart lambda
// (ComposableCallLambda) replays: LazyLayoutItemContentFactory's SkippableItem, TextLinkScope's
// StyleAnnotation and the text context menu's OpenContextMenu; and CoreTextField's CoreTextFieldRootBox. Private in the served library (their
// access$ bridges synthetic), so they are reached by reflection.
package app.animation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FoundationPrivates {
    private FoundationPrivates() {
    }

    static void skippableItem(androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider provider, Object key, int index,
            Object contentKey, androidx.compose.runtime.Composer composer, int changed) {
        call(androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt.class, "SkippableItem-JVlU9Rs", null,
                new Class<?>[] {androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider.class, Object.class, int.class,
                        Object.class, androidx.compose.runtime.Composer.class, int.class},
                provider, key, index, contentKey, composer, changed);
    }

    static void styleAnnotation(androidx.compose.foundation.text.TextLinkScope scope, Object[] keys,
            kotlin.jvm.functions.Function1 block, androidx.compose.runtime.Composer composer, int changed) {
        call(androidx.compose.foundation.text.TextLinkScope.class, "StyleAnnotation", scope,
                new Class<?>[] {Object[].class, kotlin.jvm.functions.Function1.class, androidx.compose.runtime.Composer.class, int.class},
                keys, block, composer, changed);
    }

    static void openContextMenu(androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession session,
            androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider dataProvider,
            kotlin.jvm.functions.Function0 anchorLayoutCoordinates, androidx.compose.runtime.Composer composer, int changed) {
        call(androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt.class,
                "OpenContextMenu", null,
                new Class<?>[] {androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession.class,
                        androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider.class,
                        kotlin.jvm.functions.Function0.class, androidx.compose.runtime.Composer.class, int.class},
                session, dataProvider, anchorLayoutCoordinates, composer, changed);
    }

    /** CoreTextField's private root box (the text field's box over its selection manager and context menu), which chat
     *  ComposeLambda's branch 0 replays. */
    public static void coreTextFieldRootBox(androidx.compose.ui.Modifier modifier, Object manager, kotlin.jvm.functions.Function2 content,
            androidx.compose.runtime.Composer composer, int changed) {
        call(androidx.compose.foundation.text.CoreTextFieldKt.class, "CoreTextFieldRootBox", null,
                new Class<?>[] {androidx.compose.ui.Modifier.class, androidx.compose.foundation.text.selection.TextFieldSelectionManager.class,
                        kotlin.jvm.functions.Function2.class, androidx.compose.runtime.Composer.class, int.class},
                modifier, manager, content, composer, changed);
    }

    /** Calls the private method [name] of [owner] on [receiver] (null for a static one) and returns its result; what it
     *  throws is rethrown unwrapped. TextRowKt's gesture loops are called through it too. */
    public static Object call(Class<?> owner, String name, Object receiver, Class<?>[] types, Object... args) {
        try {
            Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
