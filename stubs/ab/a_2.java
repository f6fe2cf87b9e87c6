// Shim: ab.a_2 is an R8 outline class (StringBuilder sequences); each member does what its outline did.
package ab;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder m(String start, int value, String next) {
        return new StringBuilder(start).append(value).append(next);
    }

    public static void v(StringBuilder builder, int first, String middle, int second, String end) {
        builder.append(first).append(middle).append(second).append(end);
    }
}
