package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import w2.a
import w2.c

/**
 * The variant fixes what target must be. A wrong type fails at its cast.
 */
class LoadSuspendAction(val target: Any, val variant: Int) : suspend () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        when (variant) {
            0 -> {
                val client = target as ApiClient
                val profile = client.fetchProfile()
                PlanState.update(
                    JsonValues.readString(profile, "plan"),
                    JsonValues.readInt(profile, "way"),
                    JsonValues.readBoolean(profile, "connected"),
                )
                // refresh is reached only after the profile fetch and the state update both
                // succeed.
                Synchronizer.refresh(client)
            }
            1 -> {
                // The state's value is read when this runs, so the action most recently stored is
                // the one invoked. A null value fails the cast.
                val action = (target as MutableState<*>).value as suspend () -> Any?
                action()
            }
            2 -> {
                val viewModel = target as EntriesViewModel
                val entries = EntryParser.parse(viewModel.client.fetchEntries(""))
                viewModel.updateEntries(entries)
                val latest = entries.firstOrNull()
                // The first entry is shown only when nothing is shown yet and it was created
                // today. An empty list shows nothing.
                if (latest != null && viewModel.shownEntries.isEmpty()) {
                    val createdAt = latest.createdAt
                    val now = Clock.System.now()
                    val timeZone = TimeZone.currentSystemDefault()
                    // an unparsable date counts as not today
                    val isToday = runCatching {
                        // Calendar dates are compared in the device zone. For example, 23:30 UTC
                        // may already be the next date locally.
                        Instant.parse(createdAt).toLocalDateTime(timeZone).date == now.toLocalDateTime(timeZone).date
                    }.getOrDefault(false)
                    if (isToday) {
                        viewModel.showEntry(latest)
                    }
                }
            }
            else -> {
                val state = target as r0.n0_2
                state.s()
                val pair = r0.n0_2.a(state)
                if (pair != null) {
                    val text = pair.first as String
                    val range = (pair.second as w2.o0_2).a
                    val manager = state.i
                    if (manager != null) {
                        if (text.isNotEmpty() && !w2.o0_2.c(range)) {
                            val request = m0.g_2(range, null, text, manager)
                            withContext(manager.a_3, androidx.lifecycle.n0_2(manager, request, null))
                        }
                    }
                }
                // This is set whether or not a request was sent. If the request throws, it is
                // skipped.
                state.A = true
            }
        }
    }
}
