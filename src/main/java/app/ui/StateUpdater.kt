/*
 * Applies an incoming value to two shared states, primaryState and secondaryState, in a way chosen
 * by opcode. Opcodes 0 and 1 store a PollUpdater and reset the second state to
 * DaySnapshotStore.Item. Opcode 2 derives an OptionPoll from a name, and 3 applies a CourseKey.
 * Any other opcode turns a q1.b_2 position into a w2.o0_2 range, using a stored w2.l0_2.
 */
package app.ui

import q1.a
import w0.*
import w2.a
import w2.a_3
import w2.b
import w2.c
import w2.g
import w2.i
import w2.j

class StateUpdater(
    val primaryState: w0.v0_2,
    val secondaryState: w0.v0_2,
    val opcode: Int,
) : p8.j_2 {
    /**
     * Returns Unit in every case; each branch casts value to the type it expects.
     */
    override fun invoke(value: Any?): Any? {
        val stateHolder = primaryState
        val screenState = secondaryState
        when (opcode) {
            0 -> {
                stateHolder.value = value as PollUpdater
                screenState.value =
                    DaySnapshotStore.Item
            }
            1 -> {
                stateHolder.value = value as PollUpdater
                screenState.value =
                    DaySnapshotStore.Item
            }
            2 -> {
                val poll = value as String
                val plan = stateHolder.value as WithDayId?
                val duration =
                    if (plan != null) {
                        OptionPoll.construct(plan, "", poll)
                    } else {
                        null
                    }
                // When no plan is stored, or construct yields no PollEntry, the OptionPoll is
                // built from the name alone.
                val entry = duration?.i as PollEntry?
                screenState.value =
                    if (entry != null) {
                        OptionPoll.fromEntry(entry)
                    } else {
                        OptionPoll.fromName(poll)
                    }
            }
            3 -> {
                val choice = value as CourseKey
                val id = choice.base
                stateHolder.value = id
                screenState.value = choice.target
                // Both states change first; the locale switches only for ids UiStrings reports as
                // available.
                if (UiStrings.isAvailable(id)) {
                    I18n.setLocale(id)
                }
            }
            else -> {
                val position = value as q1.b_2
                val layout = stateHolder.value as w2.l0_2?
                if (layout != null) {
                    val offset = position.a
                    val length = layout.a_3.a.i.length
                    val hitIndex = layout.b.g(offset)
                    val lastIndex = length - 1
                    val index = q7.h_2.j(hitIndex, 0, if (lastIndex < 0) 0 else lastIndex)
                    var range = layout.j(index)
                    // If w2.o0_2.c holds for the range, it is rebuilt from index to index + 1,
                    // capped at the text length.
                    if (w2.o0_2.c(range)) {
                        val next = index + 1
                        range = w2.f0_2.b(index, if (next <= length) next else length).a
                    }
                    // The range's high 32 bits become the start and its low 32 bits the end.
                    screenState.value = w2.o0_2((range shr 32).toInt(), range.toInt())
                }
            }
        }
        return Unit
    }
}
