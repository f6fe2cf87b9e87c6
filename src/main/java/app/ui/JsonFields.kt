package app.ui

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull

// The JSON readers the code calls on a JsonObject, under their several names: extensions here, and
// statics of JsonFields, DayScaffold and ConditionalRun. A missing, null or mistyped field reads as
// the default.

fun JsonObject.findEntry(key: String): JsonElement? = this[key]?.takeUnless { it is JsonNull }

fun JsonObject.getString(key: String, default: String = ""): String = (findEntry(key) as? JsonPrimitive)?.contentOrNull ?: default

fun stringField(json: JsonObject, key: String) = json.getString(key)

/** Numbers and numeric strings; a fraction is cut to its whole part. */
fun JsonObject.getInt(key: String, default: Int = 0): Int =
    (findEntry(key) as? JsonPrimitive)?.let { it.intOrNull ?: it.doubleOrNull?.toInt() } ?: default

fun JsonObject.getIntOrDefault(key: String, default: Int) = getInt(key, default)

fun JsonObject.getBooleanOrDefault(key: String, default: Boolean) = (findEntry(key) as? JsonPrimitive)?.booleanOrNull ?: default

fun JsonObject.getJsonObject(key: String) = findEntry(key) as? JsonObject

fun JsonObject.getChildren(key: String): List<JsonObject> = (findEntry(key) as? JsonArray).orEmpty().filterIsInstance<JsonObject>()

fun JsonObject.getStringList(key: String): List<String> =
    (findEntry(key) as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.contentOrNull }

fun JsonObject.readStringMap(key: String): Map<String, String> =
    getJsonObject(key).orEmpty().mapNotNull { (k, v) -> (v as? JsonPrimitive)?.contentOrNull?.let { k to it } }.toMap()

fun JsonObject.str(key: String) = getString(key)

fun JsonObject.obj(key: String) = getJsonObject(key)

fun JsonObject.stringList(key: String) = getStringList(key)

fun JsonObject.optString(key: String) = getString(key)

fun JsonObject.string2(key: String) = getString(key)

fun JsonObject.children(key: String) = getChildren(key)

fun JsonObject.optObject(key: String) = getJsonObject(key)

fun JsonObject.optBoolean(key: String, default: Boolean) = getBooleanOrDefault(key, default)

object JsonFields {
    fun getString(json: JsonObject, key: String) = json.getString(key)

    @JvmStatic
    fun getInt(json: JsonObject, key: String, default: Int) = json.getInt(key, default)

    fun getBoolean(json: JsonObject, key: String, default: Boolean) = json.getBooleanOrDefault(key, default)

    fun findValue(json: JsonObject, key: String) = json[key]
}

fun JsonObject.getBoolean(key: String, default: Boolean) = getBooleanOrDefault(key, default)

fun JsonObject.getIdOrBlockId() = DayScaffold.getIdOrBlockId(this)

fun JsonObject.objectAt(key: String) = getJsonObject(key)

fun JsonObject.objectsAt(key: String) = getChildren(key)

fun JsonObject.stringAt(key: String) = getString(key)

fun JsonObject.string(key: String) = getString(key)

fun JsonObject.objects(key: String) = getChildren(key)

fun JsonObject.int(key: String, default: Int) = getInt(key, default)

fun JsonObject.list(key: String): List<JsonElement> = (findEntry(key) as? JsonArray).orEmpty()
