/*
 * Static table, built once at class load, that maps ChipClass positions to case numbers counted
 * from 1.
 */
package app.ui;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$jd$ScreenMarker;

    static {
        // The table is sized from ChipClass.values(), so it has one slot per constant. A slot left
        // at 0 means no case applies.
        int[] markerMap = new int[ChipClass.values().length];
        try {
            // Each write sits in its own try, so a NoSuchFieldError on one entry leaves the other
            // entries in place.
            markerMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            markerMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            markerMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            markerMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            markerMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jd$ScreenMarker = markerMap;
        int[] inkMap = new int[InkColor.values().length];
        try {
            inkMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            inkMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            inkMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            inkMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            inkMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            inkMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            inkMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            inkMap[7] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
