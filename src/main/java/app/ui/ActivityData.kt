/*
 * Holds one activity snapshot with value semantics: two instances are equal when all five fields
 * are equal, and hashCode agrees with that.
 */
package app.ui

class ActivityData(
    val timezone: String,
    val today: TodayStat,
    val days: List<ActivityDay>,
    val learning: List<LearnWord>,
    val learned: List<LearnedWord>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActivityData) {
            return false
        }
        return timezone == other.timezone && today == other.today && days == other.days && learning == other.learning && learned == other.learned
    }

    override fun hashCode(): Int {
        // Folds the fields in order with multiplier 31:
        // ((((timezone*31+today)*31+days)*31+learning)*31+learned).
        return learned.hashCode() + ((learning.hashCode() + ((days.hashCode() + ((today.hashCode() + (timezone.hashCode() * 31)) * 31)) * 31)) * 31)
    }

    override fun toString(): String {
        return "Activity(timezone=$timezone, today=$today, days=$days, learning=$learning, learned=$learned)"
    }
}
