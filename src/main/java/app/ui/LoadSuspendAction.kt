package app.ui

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import w2.a
import w2.c

/**
 * The variant fixes what target must be. A wrong type fails at its cast. Camera animations (made
 * with a source, two poses and a kind) run as a coroutine's body instead, picked by [kind]. (The text
 * field's variant, library code that R8 merged in here, went to androidx/lifecycle/n0_2.kt beside the
 * body it runs.)
 */
class LoadSuspendAction(val target: Any, val variant: Int) : suspend (CoroutineScope) -> Unit {
    private lateinit var source: NavigationState
    private lateinit var left: CameraPose
    private lateinit var right: CameraPose
    private var kind = 0

    constructor(source: NavigationState, left: CameraPose, right: CameraPose, kind: Int) : this(source, -1) {
        this.source = source
        this.left = left
        this.right = right
        this.kind = kind
    }

    /** The coroutine-body forms: the poses first, or the source first. */
    constructor(left: CameraPose, right: CameraPose, source: NavigationState, completion: Any?, kind: Int) : this(source, left, right, kind)

    constructor(source: NavigationState, left: CameraPose, right: CameraPose, completion: Any?, kind: Int) : this(source, left, right, kind)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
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
        }
    }

    /**
     * Suspends until the animation ends; cancelling the calling coroutine stops it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                animate(0f, 1f, animationSpec = MotionSpecs.primary(), block = CameraLerp(source, left, right, 0))
            }
            1 -> {
                animate(0f, 1f, animationSpec = MotionSpecs.primary(), block = CameraLerp(source, left, right, 1))
            }
            2 -> {
                // Kind 2 uses the secondary spec and CameraLerp mode 3, not 2.
                animate(0f, 1f, animationSpec = MotionSpecs.secondary(), block = CameraLerp(source, left, right, 3))
            }
            3 -> {
                // Kinds 3 and up hand the move to MapRenderer rather than a float animation.
                MapRenderer.animateBetween(left, right, CameraUpdate(source, 0))
            }
            else -> {
                MapRenderer.animateBetween(left, right, CameraUpdate(source, 1))
            }
        }
    }
}
