package app.ui

import w0.*
import a8.*

class NavigationState : ScreenState {
    var transitionId = 0
    var fromGalaxy = false
    val screenState = w0.r_2.y(ScreenRoute.Universe)
    val pathIndex = w0.b1_2(-1)

    init {
        w0.b1_2(0)
    }

    val dialogState = w0.r_2.y<Tier?>(null)
    val hub = w0.r_2.y("")
    val selection = w0.r_2.y<NodeState?>(null)
    val universeIndex = w0.b1_2(-1)
    @JvmField
    val galaxyIndex = w0.b1_2(-1)
    val galaxyPage = w0.b1_2(0)
    val transitioning = w0.r_2.y(false)
    val pendingItem = w0.r_2.y<Pair<Int, Destination?>?>(null)
    val universeCount = w0.b1_2(0)
    val boardEdit = w0.r_2.y(false)

    // Screen to return to when board editing ends.
    var entryScreen: ScreenRoute = ScreenRoute.Universe

    var dialog: Tier?
        get() = dialogState.value
        set(value) {
            dialogState.value = value
        }

    val isTransitioning: Boolean
        get() = transitioning.value

    var screen: ScreenRoute
        get() = screenState.value
        set(value) {
            screenState.value = value
        }

    // Back: close the dialog, end the transition, leave the focused galaxy or universe island,
    // return from the galaxy or from board editing, else go to the parent screen.
    fun navigateBack() {
        if (dialog != null) {
            dialog = null
            return
        }
        if (isTransitioning) {
            transitioning.value = false
            return
        }
        // Back closes one level at a time; leaving a galaxy also resets its page and unfocuses the
        // universe.
        if (galaxyIndex.f() >= 0) {
            galaxyIndex.g(-1)
            galaxyPage.g(0)
            focusUniverse(-1)
            return
        }
        if (universeIndex.f() >= 0) {
            focusUniverse(-1)
            return
        }
        if (fromGalaxy && screen == ScreenRoute.Galaxy) {
            // Bumping universeCount on the way back from a galaxy lets observers react to each
            // return.
            universeCount.g(universeCount.f() + 1)
            screen = ScreenRoute.Universe
            return
        }
        if (boardEdit.value && screen == ScreenRoute.Board) {
            leaveBoardEdit()
            // If board editing began on the board itself, back goes to the board list rather than
            // looping.
            screen = if (entryScreen == ScreenRoute.Board) ScreenRoute.Boards else entryScreen
            return
        }
        // Parent screen by declaration order; the first screen has none.
        val parent = when (screen.ordinal) {
            0 -> null
            1 -> ScreenRoute.Universe
            2 -> ScreenRoute.Galaxy
            3 -> ScreenRoute.Boards
            else -> throw a8.g_2()
        }
        screen = parent ?: ScreenRoute.Universe
    }

    // Pages hold nine levels each.
    fun pageOf(path: LevelPath): Int {
        if (pathIndex.f() < 0) {
            val level = path.level
            // With no stored index the page comes from the level: levels 1 to 9 are page 0, 10 to
            // 18 page 1; levels below 1 count as 1.
            return ((if (level < 1) 1 else level) - 1) / 9
        }
        // A stored index is clamped to the last page: 19 levels give (19 + 8) / 9 - 1 = 2.
        return q7.h_2.j(pathIndex.f(), 0, (PathLevels.count(path) + 8) / 9 - 1)
    }

    fun enterBoard() {
        dialog = null
        // The return screen is kept when re-entering while already editing on the board.
        if (!boardEdit.value || screen != ScreenRoute.Board) entryScreen = screen
        leaveBoardEdit()
        screen = ScreenRoute.Board
    }

    fun pick(sel: Destination?) {
        galaxyIndex.g(-1)
        galaxyPage.g(0)
        focusUniverse(-1)
        if (sel is BoardDestination) {
            enterBoard()
            return
        }
        // Each pick gets a new id, so picking the same destination twice still counts as a new
        // request.
        pendingItem.value = Pair(++transitionId, sel)
    }

    fun select(s: NodeState?) {
        selection.value = s
    }

    fun leaveBoardEdit() {
        boardEdit.value = false
    }

    // The day a board shows (a date id); empty for today.
    val selectedDate = w0.r_2.y("")

    fun navigate(route: ScreenRoute) {
        screen = route
    }

    /** Shows the current route again (androidx.lifecycle.r_2's effect, once an index is set). */
    fun refresh() = navigate(screen)

    fun focusUniverse(index: Int) {
        universeIndex.g(index)
    }

    // The map's members (MapRenderer, ChartLayoutContent, ChartUpdateCoroutine, the gesture handlers).

    /** The map's camera: the pose it shows (the selection) and setting it. */
    val pose get() = selection

    fun setSelection(pose: CameraPose?) = select(pose)

    fun update(pose: CameraPose?) = select(pose)

    fun moveTo(pose: CameraPose?) = select(pose)

    /** The word picked on the map (-1: none), whose card shows. */
    val selectedIndex = w0.b1_2(-1)

    /** The word whose links the map draws. */
    val highlightIndex = w0.b1_2(-1)

    fun focusNode(index: Int) = highlightIndex.g(index)

    /** How many links around the picked word the map shows (0 to 2), the galaxy's page. */
    @JvmField val pageIndex = galaxyPage
    val depth get() = galaxyPage
    val detailPage get() = galaxyPage

    /** Bumped on each return from a galaxy; the map's camera goes back to the whole space then. */
    val focusRequest get() = universeCount

    fun setFocusIndex(index: Int) = focusUniverse(index)

    fun select(index: Int) = focusUniverse(index)

    /** The map's last camera move, with its number (IdleCommand when there is none to make). */
    val target = w0.r_2.y<Pair<Int, Destination?>>(Pair(0, IdleCommand))
    val pendingCommand get() = target

    fun clearCommand() {
        target.value = Pair(transitionId, IdleCommand)
    }

    /** Queues a camera move as the picked destination; a galaxy's is its opening. */
    fun selectTarget(target: NavTarget) {
        pick(target)
        this.target.value = Pair(transitionId, target)
        if (target is ToGalaxyEvent) galaxyIndex.g(target.topic)
    }

    /** What a finished move hands on: the word it went to is picked. */
    fun onValue(value: Int) = selectedIndex.g(value)

    fun currentRoute() = screen

    override fun currentScreen() = screen

    /** The map's own route change: entering a galaxy from it makes back return to the whole space. */
    fun setRoute(route: ScreenRoute) {
        fromGalaxy = route == ScreenRoute.Galaxy
        screen = route
    }

    /** The text typed for the map. */
    val query get() = hub

    val loadingFlag get() = transitioning

    fun isLoading() = isTransitioning

    fun setActiveDialog(tier: Tier?) {
        dialog = tier
    }

    fun clearEditing() = leaveBoardEdit()

    /** A bound navigation action: item 0 or less goes to the universe (moved from app/adapter/RefAdapter.kt, branch 13). */
    fun navigateFor(action: Int) {
                val navigation = this
                val galaxyIndex = navigation.galaxyIndex
                val resetCounter = navigation.universeCount
                // Galaxy, board and item selection are reset before every navigation.
                galaxyIndex.g(-1)
                navigation.galaxyPage.g(0)
                navigation.focusUniverse(-1)
                // A non-positive action returns to the universe. When boards are enabled, the
                // reset counter is also bumped.
                if (action <= 0 && navigation.fromGalaxy) {
                    resetCounter.g(resetCounter.f() + 1)
                    navigation.navigate(ScreenRoute.Universe)
                } else if (action <= 0) {
                    navigation.navigate(ScreenRoute.Universe)
                } else if (navigation.fromGalaxy && navigation.currentRoute() == ScreenRoute.Galaxy) {
                    navigation.navigate(ScreenRoute.Boards)
                } else {
                    navigation.navigate(ScreenRoute.Galaxy)
                }
    }
}
