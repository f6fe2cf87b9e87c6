/*
 * Immutable value holder whose equality, hash and text form cover all four fields.
 */
package app.ui;

import java.util.ArrayList;

/** Week summary: streak, per-day entries, today's share and whether today is done. */
public final class CardData {

    public final int streak;

    public final ArrayList days;

    public final float todayShare;

    public final boolean todayDone;

    public CardData(int streak, ArrayList days, float todayShare, boolean todayDone) {
        this.streak = streak;
        this.days = days;
        this.todayShare = todayShare;
        this.todayDone = todayDone;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CardData) {
                CardData other = (CardData) o;
                // Float.compare makes a NaN share equal another NaN and tells 0.0f from -0.0f,
                // unlike ==.
                if (streak == other.streak && days.equals(other.days) && Float.compare(todayShare, other.todayShare) == 0
                        && todayDone == other.todayDone) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-multiplier chain in field order: streak, then days, then the share through
        // l1.a_2.c, with todayDone added last.
        int result = Integer.hashCode(streak) * 31;
        int withDays = (days.hashCode() + result) * 31;
        int withShare = l1.a_2.c(todayShare, withDays, 31);
        return Boolean.hashCode(todayDone) + withShare;
    }

    @Override
    public final String toString() {
        // The text form is labelled Week, not CardData.
        return "Week(streak=" + streak + ", days=" + days + ", todayShare=" + todayShare + ", todayDone=" + todayDone + ")";
    }

}
