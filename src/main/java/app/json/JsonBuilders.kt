package app.json

import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

fun JsonObjectBuilder.putInt(key: String, value: Int) = put(key, value)
