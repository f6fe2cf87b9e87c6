package app.ui

import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

class StudyRulesTest {
    private fun json(text: String) = Json.parseToJsonElement(text).jsonObject

    @Test
    fun adviceIsOneEntryALineAndAWordsAdviceBecomesItsRuleOnlyWhenItIsNoListOfAnswers() {
        assertEquals(
            listOf(ParsedEntry("chat", "le chat, un chat", "Le chat dort"), ParsedEntry("eau", "l'eau", ""), ParsedEntry("", "sans clé", "")),
            AdviceParser.parse("chat — le chat, un chat: Le chat dort.\n\n  eau — l'eau.\nsans clé"),
        )
        fun word(rule: String) = NameRecord(1, "chat", "w3", "le chat", "кот", 0, 3, emptyList(), rule, "", "", 0, emptyList(),
            emptyList(), "", emptyList(), emptyList(), emptyList(), emptyMap())
        val rule = StudyUtils.buildCardDetail(word("le chat — Мужской род, поэтому le chat: Le chat dort"), "")
        assertEquals(listOf("Мужской род, поэтому le chat"), rule.explain)
        assertEquals(listOf("Le chat dort"), rule.entries.map { it.phrase })
        val answers = StudyUtils.buildCardDetail(word("chat — кошка / кот"), "")
        assertEquals(listOf("кошка", "кот"), answers.meanings)
        assertEquals(emptyList<Any>(), answers.explain)
    }

    @Test
    fun theStreakCountsBackFromTodayOrYesterdayAndTodayIsDoneAtFortyTests() {
        fun week(today: Int, vararg past: Pair<String, Int>) = weekStrip(parseSnapshot(json(
            """{"timezone":"UTC","today":{"tests":$today},"days":[${past.joinToString { (d, t) -> """{"date":"$d","tests":$t}""" }}]}""",
        )), LocalDate.parse("2026-12-14"))
        // Today still empty: the streak runs from yesterday and stops at the first empty day.
        val quiet = week(0, "2026-12-13" to 5, "2026-12-12" to 3, "2026-12-10" to 9)
        assertEquals(2, quiet.streak)
        assertEquals(listOf(DayStatus.Done, DayStatus.Empty, DayStatus.Done, DayStatus.Done, DayStatus.Empty), quiet.days.drop(2).map { (it as WeekDay).mark })
        val started = week(10, "2026-12-13" to 5)
        assertEquals(2, started.streak)
        assertEquals(DayStatus.Wave, (started.days.last() as WeekDay).mark)
        assertEquals(0.25f, started.todayShare)
        val done = week(40)
        assertEquals(DayStatus.Done to true, (done.days.last() as WeekDay).mark to done.todayDone)
    }

    @Test
    fun aCardsStatusComesFromItsCountersUnlessLockedOrKnownAndTheDueWordsComeWeakestFirstAfterTheNewOnes() {
        val report = parseSessionState(json("""{"rules":{"repetitions":4},"items":{
            "a":{"id":"a","attempts":0},
            "b":{"id":"b","attempts":12,"correct_answers":10},
            "c":{"id":"c","attempts":4,"correct_answers":1,"next_review_at":"2020-01-01T00:00:00Z"},
            "d":{"id":"d","attempts":4,"correct_answers":3,"next_review_at":1},
            "e":{"id":"e","attempts":4,"locked":true,"progress_status":"mastered"},
            "f":{"id":"f","attempts":2,"correct_answers":1,"progress_status":"learning"}}}"""))
        assertEquals(listOf("new", "mastered", "review", "review", "locked", "learning"), report.items.map { it.status })
        assertEquals(listOf("c", "d"), report.due.map { it.id })
        assertEquals(listOf("a", "f"), report.next.map { it.id })
        assertEquals(10, report.repetitions)
    }
}
