/*
 * Declares the fixed content of the day boards: one list of DayItem entries per day, TipOverlay
 * lists whose ends point at items, and stop cards that point into today's board. Items are tied
 * together only by their string ids, so renaming an item id means renaming every DayLinkEnd and
 * StopCard that names it in the same day's lists. Word tables come from parsePairs, which turns
 * "word~translation" strings into pairs. vocabPairs is one shared list reused by several cards.
 * findItemById looks an id up among a DayBoardState's days and falls back to the first one.
 */
package app.ui

/**
 * Top-level properties in this file are initialized in declaration order, so this must stay above
 * todayItems and tomorrowItems, which read it; moved below them, they would receive null during
 * initialization. The same ArrayList instance goes to today's "table" and "level" and to
 * tomorrow's "level", so a change to it shows up in all three. "que" and "quoi" share one
 * translation; pairs are not deduplicated.
 */
val vocabPairs = parsePairs(
    "qui~кто",
    "que~что",
    "quoi~что",
    "lequel~который",
)

/**
 * Thursday board. Its table parses its own pairs inline instead of using vocabPairs, so edits to
 * the shared vocabulary do not reach it.
 */
val thursdayItems = listOf(
    DayItem("thu-tag", 40f, 50f, 160f, 32f, TimeTag("08:05 · ЧТЕНИЕ", 12, "1"), 128),
    DayItem(
        "thu-text", 40f, 90f, 300f, 120f,
        TextCard(
            title = "КОРОТКИЙ ТЕКСТ",
            lines = listOf(
                "— Bonjour ! Je m’appelle Léa.",
                "— Enchanté, Léa.",
            ),
        ),
        192,
    ),
    DayItem(
        "thu-table", 420f, 90f, 280f, 165f,
        DayTable(
            "ТАБЛИЧКА · СЛОВА ИЗ ТЕКСТА",
            parsePairs(
                "bonjour~привет",
                "je m’appelle~меня зовут",
                "enchanté~очень приятно",
            ),
        ),
        192,
    ),
)

/**
 * Friday board. No link or stop card list in this file references its ids, so they can be renamed
 * without touching other declarations.
 */
val fridayItems = listOf(
    DayItem("fri-tag", 40f, 50f, 160f, 32f, TimeTag("19:30 · РЕЧЬ", 12, "1"), 128),
    DayItem("fri-voice", 40f, 90f, 300f, 152f, DayVoice(), 192),
    DayItem(
        "fri-hint", 420f, 90f, 280f, 96f,
        TextCard(
            title = "ПОДСКАЗКА",
            lines = listOf("Почти! Как сказать вежливее?"),
        ),
        192,
    ),
    DayItem(
        "fri-fix", 800f, 90f, 280f, 96f,
        DayPhrases(
            title = "ИСПРАВИЛ САМ",
            phrases = listOf("Je **voudrais** un café."),
        ),
        192,
    ),
)

/**
 * Saturday board, eight items, the most of the three earlier days. Like Thursday and Friday, none
 * of its ids are referenced elsewhere here. Its DayRule passes fontSize = 12, while today's rule
 * card passes 8.
 */
val saturdayItems = listOf(
    DayItem("sat-tag1", 40f, 50f, 160f, 32f, TimeTag("08:20 · РАЗБОР", 12, "1"), 128),
    DayItem(
        "sat-rule", 40f, 90f, 300f, 144f,
        DayRule(
            title = "ПРАВИЛО · être или avoir",
            lines = listOf(
                "**être** — кто ты:",
                "//Je suis étudiant.//",
                "**avoir** — что у тебя:",
                "//J’ai 20 ans.//",
            ),
            fontSize = 12,
        ),
        192,
    ),
    DayItem(
        "sat-drill", 420f, 90f, 280f, 146f,
        TextCard(
            title = "УПРАЖНЕНИЕ",
            lines = listOf(
                "J’**ai** 20 ans.",
                "Je **suis** étudiant.",
                "Tu **as** un chat ?",
            ),
        ),
        192,
    ),
    DayItem(
        "sat-word", 800f, 90f, 200f, 191f,
        DayWord("quoi", "что", "C’est quoi ?"),
        192,
    ),
    DayItem("sat-tag2", 1150f, 50f, 160f, 32f, TimeTag("18:00 · ПИСЬМО", 12, "2"), 128),
    DayItem(
        "sat-task", 1150f, 90f, 300f, 120f,
        TextCard(
            title = "ЗАДАНИЕ",
            lines = listOf(
                "Напиши 3 предложения о себе:",
                "имя, кто ты, что любишь.",
            ),
        ),
        192,
    ),
    DayItem(
        "sat-fix", 1500f, 90f, 280f, 146f,
        TextCard(
            title = "ПРАВКА",
            lines = listOf(
                "Je suis Marc.",
                "J’ai ~~étudiant~~ → Je **suis** étudiant.",
                "J’aime lire.",
            ),
        ),
        192,
    ),
    DayItem(
        "sat-result", 1150f, 330f, 192f, 128f,
        DayResult(
            title = "ИТОГ ДНЯ",
            score = "5/6",
            detail = "ошибка: être / avoir",
        ),
        64,
    ),
)

/**
 * Today's board. Its ids are the targets of todayLinks and stopCards ("one-result", "level",
 * "three", "read", "one-quiz", "two"), so a rename here needs the same change there. "level-tag"
 * and "level" also occur in tomorrowItems; ids are unique only within each list, so lookups stay
 * unambiguous only inside one day.
 */
val todayItems = listOf(
    DayItem("read-tag", 40f, 50f, 160f, 32f, TimeTag("08:36 · ЧТЕНИЕ", 14, null), 128),
    DayItem(
        "read", 40f, 90f, 300f, 146f,
        TextCard(
            title = "КОРОТКИЙ ТЕКСТ",
            lines = listOf(
                "— **Qui** est là ?",
                "— C'est **moi**, lexi.",
                "— Et **que** veux-tu ?",
                "— Lire avec toi.",
            ),
        ),
        192,
    ),
    DayItem(
        "table", 420f, 90f, 280f, 205f,
        DayTable(
            "ТАБЛИЧКА · СЛОВА УРОВНЯ",
            vocabPairs,
        ),
        192,
    ),
    DayItem(
        "rule", 790f, 60f, 232f, 144f,
        DayRule(
            title = "ОБЪЯСНЕНИЕ · que или quoi",
            lines = listOf(
                "**que** — перед глаголом:",
                "//Que veux-tu ?//",
                "**quoi** — после предлога:",
                "//De quoi tu parles ?//",
            ),
            fontSize = 8,
        ),
        192,
    ),
    DayItem("from", 870f, 8f, 168f, 32f, WordDay("quoi", "Сб, 24", "2026-10-24"), 128),
    DayItem(
        "word", 800f, 300f, 200f, 191f,
        DayWord("lequel", "который", "Lequel veux-tu ?"),
        192,
    ),
    DayItem("one-tag", 40f, 480f, 160f, 32f, TimeTag("08:44 · ОДНО СЛОВО", 4, "1"), 128),
    DayItem(
        "one-quiz", 40f, 520f, 256f, 198f,
        DayQuiz(
            title = "ОДНО СЛОВО · ТЕСТ",
            question = "Как сказать «кто»?",
            options = listOf(
                DayQuizOpt("qui ✓", true),
                DayQuizOpt("que"),
                DayQuizOpt("quoi"),
            ),
        ),
        192,
    ),
    DayItem(
        "one-result", 320f, 520f, 192f, 128f,
        DayResult(
            title = "ИТОГ · ОДНО СЛОВО",
            score = "26/40",
            detail = "14 ошибок · чаще quoi",
        ),
        192,
    ),
    DayItem(
        "level-tag", 1150f, 50f, 160f, 32f,
        TimeTag("УРОВЕНЬ 1 · НА ДЕНЬ", 10, null),
        128,
    ),
    DayItem(
        "level", 1150f, 90f, 280f, 336f,
        DayLevel(
            "УРОВЕНЬ 1 · 0 ИЗ 4 СЛОВ",
            vocabPairs,
            listOf(
                DayLevelStage(LevelStatus.Done, 2, 14),
                DayLevelStage(LevelStatus.Done, 3),
                DayLevelStage(LevelStatus.Now, duration = "1/10"),
                DayLevelStage(LevelStatus.Next),
                DayLevelStage(LevelStatus.Next),
                DayLevelStage(LevelStatus.Next),
            ),
            true,
            1,
        ),
        192,
    ),
    DayItem("two-tag", 1598f, 50f, 160f, 32f, TimeTag("13:10 · ДВА СЛОВА", 4, "2"), 128),
    DayItem(
        "two", 1598f, 90f, 232f, 144f,
        DayPhrases(
            title = "ДВА СЛОВА · ★★★",
            phrases = listOf(
                "**Qui** parle ?",
                "**Que** faire ?",
                "**Quoi** encore ?",
                "**Lequel** choisir ?",
            ),
        ),
        192,
    ),
    DayItem(
        "three-tag", 1598f, 300f, 160f, 32f,
        TimeTag("19:10 · ТРИ СЛОВА", "3", LevelStatus.Now, 1),
        128,
    ),
    DayItem(
        "three", 1598f, 340f, 256f, 198f,
        DayQuiz(
            title = "ТРИ СЛОВА · 1 ИЗ 10",
            question = "Как спросить «что это?»",
            options = listOf(
                DayQuizOpt("C’est quoi, ça ? ✓", true),
                DayQuizOpt("C’est que ça ?"),
                DayQuizOpt("C’est qui, ça ?"),
            ),
        ),
        64,
    ),
    DayItem("four-tag", 1948f, 50f, 160f, 32f, TimeTag("ДАЛЬШЕ · ЧЕТЫРЕ СЛОВА", "4", LevelStatus.Next, 1), 128),
    DayItem(
        "four", 1948f, 90f, 320f, 232f,
        FinalNote("Не успеешь сегодня — «Уровень 1» продолжится завтра с этого места"),
        128,
    ),
)

/**
 * Ends built with an id name an item in todayItems; ends built with only an AnchorSide carry no
 * id. All three entries leave fromBend, toBend and labelAt null, unlike the last two entries of
 * tomorrowLinks.
 */
val todayLinks = listOf(
    TipOverlay(
        from = DayLinkEnd("one-result", AnchorSide.Right, 60f),
        to = DayLinkEnd(AnchorSide.Left),
        label = "ошибка утра",
        rotate = 5f,
        fromBend = null,
        toBend = null,
        labelAt = null,
        width = 900,
    ),
    TipOverlay(
        from = DayLinkEnd(AnchorSide.Right),
        to = DayLinkEnd("level", AnchorSide.Left, 56f),
        label = "тесты на это",
        rotate = 29f,
        fromBend = null,
        toBend = null,
        labelAt = null,
        width = 948,
    ),
    TipOverlay(
        from = DayLinkEnd("level", AnchorSide.Right, 310f),
        to = DayLinkEnd("three", AnchorSide.Left, 40f),
        label = "то же слово вечером",
        rotate = 50f,
        fromBend = null,
        toBend = null,
        labelAt = null,
        width = 948,
    ),
)

/**
 * Each card pairs a label with an item id that must exist in todayItems; "read", "one-quiz", "two"
 * and "three" all do.
 */
val stopCards = listOf(
    StopCard("Чтение", "read"),
    StopCard("Одно слово", "one-quiz"),
    StopCard("Два слова", "two"),
    StopCard("Три слова", "three"),
)

/**
 * Tomorrow's board. The "words" table parses its own four lines, so its third translation carries
 * an extra note while the "level" card below still receives vocabPairs; editing only one of them
 * lets the two drift apart.
 */
val tomorrowItems = listOf(
    DayItem("words-tag", 40f, 48f, 160f, 32f, TimeTag("08:05 · СЛОВА УРОВНЯ", 14, null), 128),
    DayItem(
        "words", 40f, 88f, 280f, 205f,
        DayTable(
            "ТАБЛИЧКА · 4 СЛОВА УРОВНЯ",
            parsePairs(
                "qui~кто",
                "que~что",
                "quoi~что (после предлога)",
                "lequel~который",
            ),
        ),
        192,
    ),
    DayItem(
        "level-tag", 400f, 48f, 160f, 32f,
        TimeTag("УРОВЕНЬ 1 · НА ДЕНЬ", 14, null),
        128,
    ),
    DayItem(
        "level", 400f, 88f, 280f, 336f,
        DayLevel(
            "УРОВЕНЬ 1 · 2 ИЗ 6 ЭТАПОВ",
            vocabPairs,
            listOf(
                DayLevelStage(LevelStatus.Done, 3),
                DayLevelStage(LevelStatus.Done, 2, 1),
                DayLevelStage(LevelStatus.Now, duration = "3/8"),
                DayLevelStage(LevelStatus.Next),
                DayLevelStage(LevelStatus.Next),
                DayLevelStage(LevelStatus.Next),
            ),
            true,
            1,
        ),
        192,
    ),
    DayItem(
        "stage-tag", 776f, 48f, 200f, 32f,
        TimeTag("19:10 · ЭТАП 3 · ТРИ СЛОВА", 8, "3"),
        128,
    ),
    DayItem(
        "stage", 776f, 88f, 256f, 144f,
        DayPhrases(
            title = "ФРАЗЫ ЭТАПА 3",
            phrases = listOf(
                "**Que** veux-tu ?",
                "C'est **quoi**, ça ?",
                "**Qui** est là ?",
            ),
        ),
        192,
    ),
    DayItem(
        "test", 1072f, 88f, 256f, 198f,
        DayQuiz(
            title = "ТЕСТ ЭТАПА 3 · ВОПРОС 3 ИЗ 8",
            question = "Как сказать «Это что?»",
            options = listOf(
                DayQuizOpt("C'est quoi ?"),
                DayQuizOpt("C'est que ?"),
                DayQuizOpt("C'est qui ?"),
            ),
        ),
        64,
    ),
    DayItem("lexi-tag", 776f, 296f, 200f, 32f, TimeTag("08:40 · LEXI ОБЪЯСНИЛА", 14, null), 128),
    DayItem(
        "explain", 776f, 336f, 200f, 191f,
        DayWord("quoi", "что — после предлога и в конце", "C'est **quoi**, ça ?"),
        192,
    ),
)

/**
 * Every id here names an item in tomorrowItems. The first three entries chain words → level →
 * stage → test with no label or bends. The last two pass fromBend/toBend points and an explicit
 * labelAt, with width 116 instead of 1016.
 */
val tomorrowLinks = listOf(
    TipOverlay(
        from = DayLinkEnd("words", AnchorSide.Right, 96f),
        to = DayLinkEnd("level", AnchorSide.Left, 96f),
        label = null,
        rotate = 0f,
        fromBend = null,
        toBend = null,
        labelAt = null,
        width = 1016,
    ),
    TipOverlay(
        from = DayLinkEnd("level", AnchorSide.Right, 180f),
        to = DayLinkEnd("stage", AnchorSide.Left, 96f),
        label = null,
        rotate = 0f,
        fromBend = null,
        toBend = null,
        labelAt = null,
        width = 1016,
    ),
    TipOverlay(
        from = DayLinkEnd("stage", AnchorSide.Right, 96f),
        to = DayLinkEnd("test", AnchorSide.Left, 96f),
        label = null,
        rotate = 0f,
        fromBend = null,
        toBend = null,
        labelAt = null,
        width = 1016,
    ),
    TipOverlay(
        from = DayLinkEnd("level", AnchorSide.Right, 116f),
        to = DayLinkEnd("explain", AnchorSide.Left, 84f),
        label = "ошибка: quoi",
        rotate = 0f,
        fromBend = BoardPoint(64f, 0f),
        toBend = BoardPoint(-56f, 0f),
        labelAt = BoardPoint(728f, 330f),
        width = 116,
    ),
    TipOverlay(
        from = DayLinkEnd("explain", AnchorSide.Right, 84f),
        to = DayLinkEnd("test", AnchorSide.Bottom, 56f),
        label = "тренируем",
        rotate = 0f,
        fromBend = BoardPoint(72f, 0f),
        toBend = BoardPoint(-28f, 56f),
        labelAt = BoardPoint(1056f, 368f),
        width = 116,
    ),
)

/** Splits each "word~translation" line into a pair; a line without '~' gets an empty translation. */
fun parsePairs(vararg lines: String): ArrayList<Pair<String, String>> {
    // Capacity equals the input count because every line yields exactly one pair; a call with no
    // lines returns an empty list.
    val out = ArrayList<Pair<String, String>>(lines.size)
    // Only the first '~' splits: "a~b~c" gives ("a", "b~c"). substringBefore returns the whole
    // line when '~' is absent, and the "" default of substringAfter supplies the empty
    // translation, so "merci" gives ("merci", ""). A line starting with '~' yields an empty word.
    lines.forEach { line ->
        out.add(
            Pair(
                line.substringBefore('~'),
                line.substringAfter('~', "")
            )
        )
    }
    // The mutable list itself is returned; a caller that stores it, like vocabPairs, hands the
    // same instance to every user.
    return out
}

/** Area with the given id, or the first area when none matches. */
fun DayBoardState.findItemById(id: String): DayArea {
    // Returns the first area whose id equals the argument, so duplicate ids resolve to the
    // earliest one. An unknown id quietly returns the first area instead of failing, so a mistyped
    // id shows the wrong area rather than an error. If days is empty, first() throws
    // NoSuchElementException.
    return days.firstOrNull { it.id == id } ?: days.first()
}
