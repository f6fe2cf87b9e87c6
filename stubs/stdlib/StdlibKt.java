// Shim: the tree's human name for Kotlin stdlib statics (R8's merged a.a_2): ResultKt's throwOnFailure and
// createFailure (internal in Kotlin, hence Java) and CollectionsKt.getLastIndex.
package stdlib;

import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class StdlibKt {
    private StdlibKt() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static int getLastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }
}
