// Shim: mb.k_2 is kotlin.text.StringsKt (R8 merged its parts); each member hands on to the real one
// ($default masks and constant ignoreCase=false were dropped, some parameters reordered).
package mb;

import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {
    }

    public static boolean F0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String V0(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }

    public static boolean t0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean u0(CharSequence text, char ch) {
        return StringsKt.contains(text, ch, false);
    }

    public static String b1(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** indexOf$default; mask bit 4 defaults ignoreCase. */
    public static int C0(CharSequence text, char ch, int startIndex, int mask) {
        return StringsKt.indexOf(text, ch, startIndex, false);
    }

    public static int E0(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }
}
