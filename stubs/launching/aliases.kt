// Shims: made-up names under `launching` for kotlinx.coroutines' launch, for Kotlin callers (TaskLambda's live sync).
package launching

typealias TaskScope = kotlinx.coroutines.CoroutineScope

object Launcher {
    /** CoroutineScope.launch$default, as pb.y_2.w: the mask's bit 2 defaults the start. */
    fun start(scope: TaskScope, start: kotlinx.coroutines.CoroutineStart?, block: Any?, mask: Int) = pb.y_2.w(scope, start, block, mask)
}
