package app.ui

import kotlin.jvm.internal.Ref
import measure.LayoutMetrics
import measure.ScaledMetrics
import measure.extent
import runtime.IntCell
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
