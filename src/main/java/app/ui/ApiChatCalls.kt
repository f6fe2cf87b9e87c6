package app.ui

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// ApiClient calls that take the chat's and the quiz's own types.

suspend fun ApiClient.createChat(id: String, title: String?, lines: List<ChatMessage>) =
    saveChat(id, title, lines.map { ChatLine(it.isUser, it.text) })

/** The answer to an activity item; the reply's `next` item, or null when the block is done. */
suspend fun ApiClient.answer(id: String, answer: OptionSource) =
    postJson("/api/activity/answer", buildJsonObject {
        put("id", id)
        put("answer", answer.toJsonElement())
    }, 0L)["next"] as? JsonObject
