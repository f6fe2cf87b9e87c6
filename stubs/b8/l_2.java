// Shim: b8.l_2 is kotlin.collections.ArraysKt (merged parts); x0 = copyInto$default (R8 moved the array
// parameters last and dropped endIndex), W0 = toList.
package b8;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class l_2 {
    private l_2() {
    }

    public static int[] x0(int destinationOffset, int startIndex, int mask, int[] source, int[] destination) {
        return ArraysKt.copyInto(source, destination, (mask & 2) != 0 ? 0 : destinationOffset,
                (mask & 4) != 0 ? 0 : startIndex, source.length);
    }

    public static List W0(Object[] array) {
        return ArraysKt.toList(array);
    }
}
