package app.ui

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import common.requestRefresh
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.put

// What LoadSuspendAction's profile and entries loads use.

/** The account's AI plan as the profile reports it. */
object PlanState {
    val plan = mutableStateOf("")
    val way = mutableStateOf(0)
    val connected = mutableStateOf(false)

    fun update(plan: String, way: Int, connected: Boolean) {
        this.plan.value = plan
        this.way.value = way
        this.connected.value = connected
    }
}

object JsonValues {
    fun readString(json: JsonObject, key: String) = json.getString(key)
    fun readInt(json: JsonObject, key: String) = json.getInt(key)
    fun readBoolean(json: JsonObject, key: String) = json.getBooleanOrDefault(key, false)
}

object Synchronizer {
    /** After the profile: the rest of the account is synced again. */
    fun refresh(client: ApiClient) = requestRefresh()
}

suspend fun ApiClient.fetchProfile() = getMe()

/** A page of the account's entries, from [cursor] on. */
suspend fun ApiClient.fetchEntries(cursor: String): JsonObject =
    parseResponse(get(normalizeServerUrl(getMcpEndpoint(store)) + "/api/entries?cursor=$cursor"))

/** Marks the entry [id] seen (EntriesCoroutine's kind 0, after the entry is shown). */
suspend fun ApiClient.markEntry(id: String): JsonObject =
    postJson("/api/entries/seen", kotlinx.serialization.json.buildJsonObject { put("id", id) }, 0L)

class Entry(val id: String, val createdAt: String)

object EntryParser {
    fun parse(json: JsonObject) = json.getChildren("entries").map { Entry(it.getString("id"), it.getString("created_at")) }
}

/** The account's entries and the ones shown. */
class EntriesViewModel(val client: ApiClient) {
    val entries = mutableStateListOf<Entry>()
    val shownEntries = mutableStateListOf<Entry>()

    fun updateEntries(list: List<Entry>) = entries.addAll(list.filter { new -> entries.none { it.id == new.id } })

    fun showEntry(entry: Entry) = shownEntries.add(entry)

    fun nextCursor() = entries.lastOrNull()?.id.orEmpty()
}
