@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import q.a
import q.w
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

/** The progress poller that ModelFetchJob runs beside a fetch of [total] bytes. */
internal class ModelPoller(private val service: ModelFetchService, private val total: Long) {
  suspend fun start() = coroutineScope { pollModelFetch(service, total) }
}

internal suspend fun animateToTarget(holder: q.a1_2, target: i3.l_2, owner: q.c1_2) {
  holder.a.animateTo(target, owner.w)
}
