package app.ui

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// What the teacher's save and the practice settings' load (app/dispatch/TeacherJobs.kt) name.

/** Screens by name, as navigate takes them. */
object Routes {
    fun named(name: String): Any = name
}

object TeacherRequests {
    /** The teacher's body for `/api/teacher`: its [name] and each field as typed. */
    fun buildBody(name: String, fields: Map<String, String>): JsonObject = buildJsonObject {
        put("name", name)
        for ((key, value) in fields) put(key, value)
    }
}
