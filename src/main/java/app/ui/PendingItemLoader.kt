/*
 * Resets a screen's transient state from a JSON object and then, if the object carries an id,
 * starts an asynchronous load of that item. Each call first clears error, result, text and scroll.
 * It then fills profile, item, loading, answer and sent from the object. The launch in scope comes
 * last, so loadPendingItem starts from the state set here.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import yb.a

class PendingItemLoader(
  private val scope: CoroutineScope,
  private val error: MutableState<String?>,
  private val result: MutableState<String?>,
  private val text: MutableState<String>,
  private val scroll: MutableState<JsonObject?>,
  private val id: MutableState<String?>,
  private val profile: MutableState<JsonObject?>,
  private val item: MutableState<JsonObject?>,
  private val loading: MutableIntState,
  private val answer: MutableState<Boolean>,
  private val sent: MutableState<Long?>,
  private val store: Api,
) : (JsonObject) -> Unit {
  override fun invoke(value: JsonObject) {
    val pendingId = value.string("id")
    error.value = null
    result.value = null
    text.value = ""
    scroll.value = null
    // An empty id keeps the previous id and also skips the launch below.
    if (pendingId.isNotEmpty()) id.value = pendingId
    // Profile is updated only when it already exists, so a null profile stays null. Map plus
    // replaces any existing block and badge keys.
    profile.value?.let { profile.value = JsonObject(it + mapOf("block" to value, "badge" to JsonPrimitive(false))) }
    // Falls back to the first entry of items when current is absent. If both are missing, item
    // becomes null.
    item.value = value.obj("current") ?: value.objects("items").firstOrNull()
    loading.intValue = pendingStep(value)
    answer.value = true
    sent.value = yb.o_2(Clock.systemUTC().instant()).a()
    if (pendingId.isNotEmpty()) {
      scope.launch {
        loadPendingItem(pendingId, id, store, profile, answer, result, item)
      }
    }
  }
}
