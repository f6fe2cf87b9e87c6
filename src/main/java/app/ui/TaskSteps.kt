package app.ui

import androidx.lifecycle.ApiCallBlock
import kotlin.jvm.internal.Ref
import launching.Launcher
import launching.TaskScope
import measure.LayoutMetrics
import measure.ScaledMetrics
import measure.extent
import runtime.IntCell
import runtime.MutableValue
import runtime.get
import runtime.set

/**
 * A swipe's end (moved here from the lambda app/functions/TaskLambda.kt, case 3, which the build leaves out): a drag
 * ([arg1], its total) past the swipe fraction of the width ([arg2]) pages on ([arg3] hears 1) or back (-1).
 */
@Suppress("UNCHECKED_CAST")
fun swipePage(arg1: Any?, arg2: Any?, arg3: Any?) {
    val i = arg1 as Ref.FloatRef
    val j = arg2 as LayoutMetrics
    val k = arg3 as (Any?) -> Any?
    if (kotlin.math.abs(i.element) > (j as ScaledMetrics).extent() * Dimensions.swipeFraction) {
        // A negative drag sends 1 and a positive drag sends -1.
        k.invoke(if (i.element < 0f) 1 else -1)
    }
    Unit
}

/**
 * The setup's countdown (moved here from the lambda app/functions/TaskLambda.kt, case 5, which the build leaves out):
 * at zero the setup ([arg1]) runs; else the count ([arg3]) goes down by one and is kept as "setup_after".
 */
@Suppress("UNCHECKED_CAST")
fun countDownSetup(arg1: Any?, arg2: Any?, arg3: Any?) {
    val i = arg1 as () -> Any?
    val j = arg2 as ProgressStore
    val k = arg3 as IntCell
    // A count of zero or less runs the action; otherwise the count is decremented and the new
    // value is persisted as a string, so 3 becomes "2".
    if (k.get() <= 0) {
        i.invoke()
    } else {
        k.set(k.get() - 1)
        j.put("setup_after", k.get().toString())
    }
    Unit
}

/**
 * A value's store (moved here from the lambda app/functions/TaskLambda.kt, case 8, which the build leaves out): [arg1]
 * goes to the state [arg2] and the state [arg3] is cleared.
 */
@Suppress("UNCHECKED_CAST")
fun storeAndClear(arg1: Any?, arg2: Any?, arg3: Any?) {
        val i = arg1 as Int?
        val j = arg2 as MutableValue<Any?>
        val k = arg3 as MutableValue<Any?>
        // The value is stored first and the companion cell is cleared after, so observers see the
        // new value with no pending state.
        j.value = i
        k.value = null
        Unit
}

/**
 * A time tag's tap (moved here from the lambda app/functions/TaskLambda.kt, case 10, which the build leaves out): the
 * handler [arg1] hears the stage the tag ([arg2]) opens and the number [arg3].
 */
@Suppress("UNCHECKED_CAST")
fun stageOf(arg1: Any?, arg2: Any?, arg3: Any?) {
        val i = arg1 as (Any?, Any?) -> Any?
        val j = arg2 as TimeTag
        val k = arg3 as Int
        i.invoke(j.index, k)
        Unit
}

/**
 * Two flags' set (moved here from the lambda app/functions/TaskLambda.kt, case 11, which the build leaves out): the
 * state [arg2] turns false and [arg3] true, then the action [arg1] runs.
 */
@Suppress("UNCHECKED_CAST")
fun flagAndRun(arg1: Any?, arg2: Any?, arg3: Any?) {
        val i = arg1 as () -> Any?
        val j = arg2 as MutableValue<Any?>
        val k = arg3 as MutableValue<Any?>
        // Both flags are set before the action runs, so the action sees the updated state.
        j.value = false
        k.value = true
        i.invoke()
        Unit
}

/**
 * A menu item's toggle (moved here from the lambda app/functions/TaskLambda.kt, case 12, which the build leaves out):
 * [arg1] hears the chosen names ([arg2]) with the item [arg3]'s name taken out or put in.
 */
@Suppress("UNCHECKED_CAST")
fun toggleMenuItem(arg1: Any?, arg2: Any?, arg3: Any?) {
        val i = arg1 as (Any?) -> Any?
        val j = arg2 as Set<Any?>
        val a = (arg3 as MenuItem).name
        // Toggles the item: removes it when chosen, otherwise adds it in catalogue order.
        i.invoke(
            if (j.contains(a)) j - a
            else MenuItems.all.map { it.name }.filter { it in j || it == a }.toSet(),
        )
        Unit
}

/** The menu's catalogue: every MenuItem, in the order they were made. */
object MenuItems {
    val all = mutableListOf<MenuItem>()
}

/**
 * Live sync's start (moved here from the lambda app/functions/TaskLambda.kt, case 6, which the build leaves out): in
 * the scope [arg1] the client [arg2] listens for events, each going to [arg3].
 */
@Suppress("UNCHECKED_CAST")
fun listenForEvents(arg1: Any?, arg2: Any?, arg3: Any?) {
        val i = arg1 as TaskScope
        val j = arg2 as ApiClient
        val k = arg3 as (Any?) -> Any?
        Launcher.start(i, null, ApiCallBlock(j, k, null, 6), 3)
        Unit
}
