/*
 * Text sizes in scale-independent pixels, built once at class load with TextUnitKt.getSp and held
 * as packed long TextUnit values.
 */
package app.ui;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class TimeConstants {
    public static final int NONE = 0;
    public static final long valueEleven;
    public static final long valueTwelve;
    public static final long valueThirteen;
    public static final long valueFifteen;
    public static final long valueSeventeen;
    public static final long valueTwentyTwo;

    static {
        valueEleven = TextUnitKt.getSp(11);
        valueTwelve = TextUnitKt.getSp(12);
        valueThirteen = TextUnitKt.getSp(13);
        valueFifteen = TextUnitKt.getSp(15);
        valueSeventeen = TextUnitKt.getSp(17);
        valueTwentyTwo = TextUnitKt.getSp(22);
    }

    /** The sizes of a card section's titles and detail lines (SectionRenderer). */
    public static final long title = TextUnitKt.getSp(15);
    /**
     * Built from 13, like valueThirteen. title above is built from 15, like valueFifteen.
     */
    public static final long detail = TextUnitKt.getSp(13);

    /**
     * The getters expose only four of the sizes. valueEleven and valueTwentyTwo are read through
     * their public fields.
     */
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
