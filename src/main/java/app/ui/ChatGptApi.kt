/*
 * Gets an OpenAI access token from form parameters, lists the models a token can see, and pulls a
 * checked email from a token's payload, all over a caller-supplied Ktor HttpClient. fetchModels
 * returns null for an empty token or a 401 but an empty list for other failures.
 */
@file:JvmName("AuthHelpers")

package app.ui

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.encodeURLParameter
import java.util.regex.Pattern
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@JvmField
val chatgptKeys: List<String> = listOf(
    "chatgpt_email",
    "chatgpt_model",
    "chatgpt_model_id",
    "chatgpt_status",
    "chatgpt_access",
    "chatgpt_refresh",
    "chatgpt_client",
    "chatgpt_expires",
    "chatgpt_owner"
)

suspend fun requestAccessToken(client: HttpClient, formParams: List<Pair<String, String>>): JsonObject? {
    val response = HttpStatement(HttpRequestBuilder().apply {
        method = HttpMethod.Post
        url("https://auth.openai.com/api/accounts/oauth/token")
        contentType(ContentType.Application.FormUrlEncoded)
        header("accept", "application/json")
        // Values are URL-encoded, keys are not, and resource always goes last: [("code","abc")]
        // gives "code=abc&resource=" plus the encoded URL.
        val body = (formParams + Pair("resource", "https://api.openai.com/v1")).joinToString("&") { (key, value) ->
            "$key=${value.encodeURLParameter()}"
        }
        setBody(body)
        method = HttpMethod.Post
    }, client).execute()
    return if (response.status.value != 200) null else Json.parseToJsonElement(response.bodyAsText()).jsonObject
}

suspend fun fetchModels(client: HttpClient, accessToken: String): List<ChatGptModel>? {
    if (accessToken.isEmpty()) return null
    val response = HttpStatement(HttpRequestBuilder().apply {
        url("https://api.openai.com/v1/models")
        header("Authorization", "Bearer ".plus(accessToken))
        method = HttpMethod.Get
    }, client).execute()
    if (response.status.value == 401) return null
    if (response.status.value != 200) return emptyList()

    val root = Json.parseToJsonElement(response.bodyAsText()).jsonObject
    // Accepts either a "models" or a "data" array; with neither, the result is empty rather than
    // null.
    val modelsArray = root["models"]?.jsonArray
        ?: root["data"]?.jsonArray
        ?: return emptyList()

    val jsonObjects: List<JsonObject> = modelsArray.map { it.jsonObject }
    // Entries without visibility stay; only "hidden" drops one.
    val visibleModels = jsonObjects.filter { m ->
        val visibility = m["visibility"]?.jsonPrimitive?.contentOrNull
        visibility != "hidden"
    }

    // Falls back from "id" to "slug", skipping models with neither; the display name falls back to
    // the id.
    return visibleModels.mapNotNull { m ->
        val id = (m["id"] ?: m["slug"])?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
        val displayName = m["display_name"]?.jsonPrimitive?.contentOrNull ?: id
        ChatGptModel(id, displayName)
    }
}

@OptIn(ExperimentalEncodingApi::class)
fun extractEmailFromJwt(token: String): String {
    // The payload is the second dot-separated segment, so a token with no dot yields an empty
    // string.
    val part = token.split('.').getOrNull(1) ?: return ""
    val json = runCatching {
        Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(part).decodeToString()
    }.getOrNull() ?: ""
    val email = runCatching { Json.parseToJsonElement(json).jsonObject["email"]?.jsonPrimitive?.contentOrNull ?: "" }
        .getOrNull()
        .orEmpty()
        .ifEmpty {
            // Falls back to a regex over the raw payload text when JSON parsing fails or gives no
            // email.
            val m = Pattern.compile("\"email\"\\s*:\\s*\"([^\"]+)\"").matcher(json)
            if (m.find(0)) m.group(1) else ""
        }
    return email.trim().let { if (isValidEmail(it)) it else "" }
}

fun isValidEmail(s: String): Boolean {
    val matcher = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matcher(s)
    return matcher.matches()
}

fun isMissingOrNotFound(body: JsonObject): Boolean {
    // True if missing is set, or if plan is absent and mb.r_2.i0 holds for the error string and
    // "Not found".
    return body.optBoolean("missing", false) ||
        (body.optObject("plan") == null && mb.r_2.i0(body.optString("error"), "Not found"))
}
