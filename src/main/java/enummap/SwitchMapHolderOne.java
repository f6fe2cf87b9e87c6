/*
 * Builds a table once, at class initialization, that maps each Category ordinal to a case number
 * from 1 to 13.
 */
package enummap;

import model.Category;

/**
 * Maps enum ordinal positions to switch indices.
 */
public abstract class SwitchMapHolderOne {
    public static final int[] $SwitchMap$model$Category;

    static {
        // Sized from Category.values(), so the table tracks the current number of constants; any
        // ordinal never assigned below keeps the default 0.
        int[] is = new int[Category.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // The ordinals are filled in the order 0, 2, 3, 4, 1, 5 and onward, so ordinal 1 gets
            // case 5 rather than 2, and looking up Category.values()[1] yields 5.
            is[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[12] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$Category = is;
    }
}
