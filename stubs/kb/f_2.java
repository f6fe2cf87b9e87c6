// Shim: kb.f_2 is a class R8 merged from androidx.compose.ui.unit.TextUnitKt and kotlin.collections.SetsKt;
// each member hands on to the real one (TextUnit is a value class: its long).
package kb;

import java.util.Set;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.SetsKt;

public final class f_2 {
    private f_2() {
    }

    public static long C(long unitType, float value) {
        return TextUnitKt.pack(unitType, value);
    }

    public static long r(int value) {
        return TextUnitKt.getSp(value);
    }

    public static void d(long value) {
        TextUnitShim.checkArithmetic(value);
    }

    public static <T> Set<T> J(T element) {
        return SetsKt.setOf(element);
    }
}
