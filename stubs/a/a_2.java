// Shim: a.a_2 is a class R8 merged from several Kotlin stdlib facades (ResultKt, CollectionsKt, ArraysKt,
// ProgressionUtilKt) and one foundation composable (b); each member hands on to the real one. Java, because ResultKt's members are internal in Kotlin.
package a;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.internal.ProgressionUtilKt;
import kotlin.ranges.IntRange;

public final class a_2 {
    private a_2() {
    }

    public static void R(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object k(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static List F(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List G(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static IntRange w(Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    public static int x(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static List g(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    public static ArrayList l() {
        return new ArrayList();
    }

    public static void Q() {
        CollectionsKt.throwIndexOverflow();
    }

    public static int B(int start, int end, int step) {
        return ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }

    /** foundation's ProvideBasicTextContextMenu(modifier, local, content) with its default dropdown menu (internal in Kotlin). */
    public static void b(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.CompositionLocal local,
            kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt.ProvideBasicTextContextMenu(modifier,
                (androidx.compose.runtime.ProvidableCompositionLocal) local,
                androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.INSTANCE
                        .getLambda$636288403$foundation(), content, composer, changed);
    }
}
