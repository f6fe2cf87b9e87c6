package app.ui

// The values StateUpdater's kinds 0-2 keep. Only StateUpdater names them and nothing builds those
// kinds, so each is the plainest form that fits what StateUpdater does with it.

/** What kinds 0 and 1 store as the pick. */
interface PollUpdater

/** Kinds 0 and 1 set their second state to Item. */
enum class DaySnapshotStore { Item }

/** Kind 2's current plan. */
interface WithDayId

/** A poll's entry: its name. */
class PollEntry(val name: String)

/** A poll and its entry (i). */
class OptionPoll(val i: PollEntry?) {
    companion object {
        /** The plan's poll for a name: its entry is the prefix and the name. */
        fun construct(plan: WithDayId, prefix: String, name: String) = OptionPoll(PollEntry(prefix + name))

        fun fromEntry(entry: PollEntry) = OptionPoll(entry)

        fun fromName(name: String) = OptionPoll(PollEntry(name))
    }
}
