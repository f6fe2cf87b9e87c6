package app.ui

// What a phrase for the map resolves to (ColorTable.resolve), and the camera moves that
// NavigationState.selectTarget queues for ChartUpdateCoroutine.

/** A phrase's meaning: a command, a word, a level, a galaxy, or a choice between some. */
interface VoiceResult

/** A command phrase: a camera move, or the board (BoardDestination). */
interface CommandAction : VoiceResult, Destination

/** A move of the camera, as NavigationState's pending command holds it. */
interface NavTarget : CommandAction

typealias CameraCommand = NavTarget

/** A move that, once the camera is there, hands its value to the navigation (NavigationState.onValue). */
interface ValueAction {
    val value: Int
}

object IdleCommand : NavTarget

/** Back to the camera before the last move. */
object BackCommand : NavTarget

object ZoomInCommand : NavTarget {
    val INSTANCE get() = this
}

object ZoomOutCommand : NavTarget {
    val INSTANCE get() = this
}

/** The whole space in view. */
object ResetViewCommand : NavTarget

/** The learner's own level. */
object FocusSelectedCommand : NavTarget

object StopCommand : NavTarget

typealias UndoCommand = BackCommand
typealias OverviewCommand = ResetViewCommand
typealias MyLevelCommand = FocusSelectedCommand
typealias OpenBoardCommand = BoardDestination

/** A point of the space, by index. */
data class FocusPointCommand(val index: Int) : NavTarget

/** A word of the space, by index; once there it is selected. */
data class FocusNodeCommand(val index: Int) : NavTarget, ValueAction {
    override val value get() = index
}

typealias ToWord = FocusNodeCommand

val ToWord.star get() = index

/** A galaxy, by its id (ToGalaxyEvent.topic). */
typealias FocusGroupCommand = ToGalaxyEvent

val ToGalaxyEvent.groupId get() = topic

/** A level of the learner's path. */
data class ToLevel(val level: Int) : VoiceResult

/** One option of a choice: what it shows and what it does. */
data class CosmosOption(val label: String, val action: VoiceResult)

typealias ParseFailureException = ParameterException
