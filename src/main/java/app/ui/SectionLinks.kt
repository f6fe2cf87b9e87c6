/*
 * Validates navigation input: parseOpenLink returns an OpenPath only for a string that parses,
 * passes the url.o and url.h checks and carries the args open, an allowed section and a non-empty
 * id; anything else, including a parse exception, gives null.
 */
package app.ui

import m7.h
import m7.m
import m7.o

object SectionLinks {
    val ALLOWED_SECTIONS = setOf("item", "lesson", "plan", "import", "block")

    fun currentIfOpen(json: mc.y_2?): mc.y_2? {
        val status = (json?.let { AnswerViews.getString2(it, "status") })
        // Null json or any status other than open gives null.
        if (status != "open") return null
        return json?.let { AnswerViews.getJsonObject(it, "current") }
    }

    fun parseOpenLink(s: String): OpenPath? {
        val url = runCatching {
            a6.a_2.C(s.trim())
        }.getOrNull() ?: return null

        if (url.o != m7.y_2.k || url.h != "api.tutor.example") return null

        @Suppress("UNCHECKED_CAST")
        val args = url.m.value as List<String>

        // For example, open, plan, 42 gives OpenPath(plan, 42), while open, teacher, 1 gives null
        // because teacher is not allowed.
        if (args.size != 3) return null
        if (args[0] != "open") return null
        if (args[1] !in ALLOWED_SECTIONS) return null
        if (args[2].isEmpty()) return null
        if (args[1].any { it.code < 0x20 || it.code == 0x7f }) return null
        if (args[2].any { it.code < 0x20 || it.code == 0x7f }) return null

        return OpenPath(args[1], args[2])
    }
}

/** An open/... deep link waiting for BlockResolver; empty when none. */
var pendingLink = ""

fun String.parseOpenLink() = SectionLinks.parseOpenLink(this)
