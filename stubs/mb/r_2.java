// Shim: mb.r_2 is kotlin.text.StringsKt__StringsJVMKt; R8 dropped the constant ignoreCase (false).
package mb;

import kotlin.text.StringsKt;

public final class r_2 {
    private r_2() {
    }

    public static boolean q0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean i0(String text, String other) {
        return StringsKt.equals(text, other, false);
    }

    public static String m0(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    public static String n0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
