package app.model

import kotlinx.serialization.json.JsonObject

/** The teacher as `/api/teacher` answers it (methodology, character, params), as the settings form gets it. */
typealias TeacherSettings = JsonObject
