package app.ui;

import kb.Units;

public abstract class TimeConstants {
    public static final int NONE = 0;
    public static final long valueEleven;
    public static final long valueTwelve;
    public static final long valueThirteen;
    public static final long valueFifteen;
    public static final long valueSeventeen;
    public static final long valueTwentyTwo;

    static {
        // Each constant is the given count wrapped by Units.of. Only the results are stored here,
        // once at class load.
        valueEleven = Units.of(11);
        valueTwelve = Units.of(12);
        valueThirteen = Units.of(13);
        valueFifteen = Units.of(15);
        valueSeventeen = Units.of(17);
        valueTwentyTwo = Units.of(22);
    }

    public static long getValueFifteen() {
        return valueFifteen;
    }

    public static long getValueThirteen() {
        return valueThirteen;
    }

    public static long getValueTwelve() {
        return valueTwelve;
    }

    public static long getValueSeventeen() {
        return valueSeventeen;
    }
}
