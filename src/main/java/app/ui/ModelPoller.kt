package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import tools.lexi.ModelFetchService

// Reports the fetch progress to the service every 500 ms while the scope is active.
internal suspend fun CoroutineScope.pollModelFetch(service: ModelFetchService, total: Long) {
  // Stops only when the scope is cancelled; it does not end by itself at the total.
  while (isActive) {
    // The reported value is read from shared state on each pass, not computed here.
    service.reportProgress(FetchProgress.received, total)
    delay(500L)
  }
}

internal suspend fun animateToTarget(holder: q.a1_2, target: i3.l_2, owner: q.c1_2) {
  holder.a.animateTo(target, owner.w)
}
