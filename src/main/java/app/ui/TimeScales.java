/*
 * Holds ten long constants set once in the static block: four are copied from TimeConstants and
 * six are built by scaling other values.
 */
package app.ui;

public abstract class TimeScales {
    public static final long end;
    public static final long calm;
    public static final long bright;
    public static final long normal;
    public static final long strong;
    public static final long scaleDouble;
    public static final long quiet;
    public static final long start;
    public static final long scaleTriple;
    public static final long vivid;

    static {
        start = TimeConstants.valueEleven;
        end = TimeConstants.valueThirteen;
        // base must be read first, since five of the six derived values scale it, and normal must
        // be set before scaleDouble uses it.
        long base = TimeConstants.valueTwelve;
        kb.f_2.d(base);
        // type bits of the packed base value
        long baseType = base & 0xFF00000000L;
        // The multipliers across the block are 1.1666666 (about 7/6), 4/3, 3/2, 5/3 and 3, each
        // result rebuilt with baseType; for example, a figure of 12 times 7/6 becomes 14.
        quiet = kb.f_2.C(baseType, i3.o_2.d(base) * 1.1666666f);
        normal = TimeConstants.valueFifteen;
        kb.f_2.d(base);
        calm = kb.f_2.C(baseType, i3.o_2.d(base) * 1.3333334f);
        bright = TimeConstants.valueSeventeen;
        kb.f_2.d(base);
        vivid = kb.f_2.C(baseType, i3.o_2.d(base) * 1.5f);
        kb.f_2.d(base);
        strong = kb.f_2.C(baseType, i3.o_2.d(base) * 1.6666666f);
        kb.f_2.d(normal);
        // Uses normal's own type bits and figure rather than base's, doubled.
        scaleDouble = kb.f_2.C(0xFF00000000L & normal, i3.o_2.d(normal) * 2.0f);
        kb.f_2.d(base);
        scaleTriple = kb.f_2.C(baseType, i3.o_2.d(base) * 3.0f);
    }
}
