package androidx.lifecycle

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow
import app.ui.AppContextHolder
import app.ui.CameraPose
import app.ui.LanguageSettings
import app.ui.NavigationState
import app.ui.Scene
import app.ui.SceneLookup
import app.ui.ScreenRoute
import w0.g
import kotlinx.coroutines.CoroutineScope

/** Coroutine bodies that R8 merged into one class; [kind] picks the body (the map's: 9 to 11). */
class m0_2(private val first: Any?, private val second: Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    constructor(first: Any?, completion: Any?, kind: Int) : this(first, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Each new pose of the camera counts as a revision of the map's frame.
            9 -> snapshotFlow { (first as NavigationState).pose.value }.collect { (second as MutableIntState).intValue++ }
            // Select the pose's index and switch the route accordingly (moved here from
            // app/chat/ui/CollectorStep.kt, its step 2, which the build leaves out)
            10 -> snapshotFlow { (first as NavigationState).pose.value }.collect { value ->
                val state = first
                val collector = second
                val pose = value as CameraPose?
                if (pose != null) {
                    val nav = state as NavigationState
                    val index = SceneLookup.indexOf(collector as Scene, pose)
                    val route = nav.currentRoute()
                    // Route changes happen only while on Universe or Galaxy; a pose with no scene
                    // index (index < 0) falls back to Universe.
                    if (route == ScreenRoute.Universe || nav.currentRoute() == ScreenRoute.Galaxy) {
                        if (index >= 0) {
                            nav.selectedIndex.g(index)
                            nav.setRoute(ScreenRoute.Galaxy)
                        } else {
                            nav.setRoute(ScreenRoute.Universe)
                        }
                    }
                }
            }
            // The words' translations (space/<course>.glosses.txt, a row each), none where it can't be read.
            11 -> (scope as ProduceStateScope<List<String>>).value = runCatching {
                AppContextHolder.readLines(AppContextHolder.openAsset("space/${LanguageSettings.course}.glosses.txt"))
            }.getOrDefault(emptyList())
        }
    }
}
