/*
 * Builds ordinal-to-case-number tables for several enums inside the static initializer and
 * publishes the Stage table and the WarningLevel table as static fields. Each table is sized from
 * its enum's values() and filled with case numbers counting up from 1 in ordinal order. Any slot
 * not assigned keeps the default 0. All of this runs once, before either field can be read.
 */
package enummap;

import core.WarningLevel;

import model.Direction;
import model.Mode;
import model.Phase;
import model.Priority;
import model.Stage;
import model.Status;

/**
 * Switch map holder.
 */
public abstract class SwitchMapHolderTwo {
    /**
     * Ordinal n of Stage maps to case n + 1, so ordinal 2 gives 3.
     */
    public static final int[] $SwitchMap$model$Stage;
    /**
     * Maps WarningLevel ordinals 0, 1 and 2 to cases 1, 2 and 3.
     */
    public static final int[] $SwitchMap$core$WarningLevel;

    static {
        // Sized by the number of Stage constants present at run time, not by the count of
        // assignments below.
        int[] is = new int[Stage.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] is1 = new int[Phase.values().length];
        try {
            is1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] is2 = new int[Status.values().length];
        try {
            is2[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$Stage = is;
        int[] is3 = new int[WarningLevel.values().length];
        try {
            is3[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Reading WARNING inside the try means that if the constant is absent at run time, the
            // resulting NoSuchFieldError is caught. Slot 1 then stays 0 instead of class
            // initialization failing. The same guard protects slot 2 below.
            WarningLevel level = WarningLevel.WARNING;
            is3[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            WarningLevel level = WarningLevel.WARNING;
            is3[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$core$WarningLevel = is3;
        int[] is4 = new int[Mode.values().length];
        try {
            is4[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is4[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is4[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is4[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] is5 = new int[Priority.values().length];
        try {
            is5[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is5[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is5[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] is6 = new int[Direction.values().length];
        try {
            is6[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is6[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is6[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
