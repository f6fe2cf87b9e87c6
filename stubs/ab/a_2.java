// Shim: ab.a_2 is an R8 outline class (StringBuilder and composer sequences); each member does what its
// outline did.
package ab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import java.util.Iterator;
import kotlin.jvm.functions.Function2;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder m(String start, int value, String next) {
        return new StringBuilder(start).append(value).append(next);
    }

    public static void v(StringBuilder builder, int first, String middle, int second, String end) {
        builder.append(first).append(middle).append(second).append(end);
    }

    /** A layout's last Updater.set (its modifier), then its content's startReplaceGroup and the items' iterator. */
    public static Iterator q(Composer composer, Object modifier, Function2 setModifier, int key, Object items) {
        w0.r_2.H(modifier, setModifier, composer);
        composer.startReplaceGroup(key);
        return ((Iterable) items).iterator();
    }

    /** remember { mutableIntStateOf(value) }'s first run: the new state, kept in the slot. */
    public static MutableIntState r(int value, Composer composer) {
        MutableIntState state = SnapshotIntStateKt.mutableIntStateOf(value);
        composer.updateRememberedValue(state);
        return state;
    }
}
