package app.data

/** A JSON object as the lesson shell (LessonContent) names it. */
typealias JsonData = kotlinx.serialization.json.JsonObject
