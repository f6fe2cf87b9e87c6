/*
 * Draws one of two practice screens from one function object, and the constructor used picks
 * which. Variant 0 shows the result of an answered question. It grades the answer, picks a color,
 * a label, an icon and a reaction image, and builds the filled-in sentence with its reading. Wrong
 * answers also get a note, and a next button appears when one is given. Variant 1 shows a level's
 * sheet: a header, then a loading line, an empty notice or one row per test. Both read only the
 * constructor's fields plus the arguments given to invoke, and both return a8.d0_2.a.
 */
package app.ui

import w0.*
import a8.*

import androidx.compose.ui.unit.times
import w2.b
import w2.e
import w2.f
import w2.g
import r1.a
import r1.b
import a3.n
/**
 * A three-argument function object. In invoke, o2 is always the composer, o3 is read as Int flags
 * only by the test sheet, and o is never read.
 */
class PracticeContent : p8.n_2 {
    /**
     * 0 selects the feedback card and any other value the test sheet; only the constructors set
     * it, so it never changes after construction.
     */
    val variant: Int
    /**
     * In the feedback card this counts answers for the streak check; in the test sheet it is the
     * level number shown in the header.
     */
    val index: Int
    /**
     * In the feedback card it is passed to the button label and decides "class_more". In the test
     * sheet it is 1-based: unitNumber 1 reads entry 0 of Stages.all.
     */
    val unitNumber: Int
    /**
     * The feedback card's button action, and the test sheet's header action; when null the
     * feedback card shows no button.
     */
    val onNext: (() -> Unit)?
    val payload: Any?
    val practiceDone: Boolean
    /**
     * Either the question (mc.y_2) for the feedback card or the per-test callback (p8.j_2) for the
     * sheet; invoke casts it according to variant.
     */
    val extra: Any?

    constructor(
        index: Int,
        unitNumber: Int,
        onNext: (() -> Unit)?,
        payload: List<*>?,
        practiceDone: Boolean,
        extra: p8.j_2?,
    ) {
        // Test-sheet form: payload is the list of tests, or null while loading, and extra is the
        // callback handed to each row.
        variant = 1
        this.index = index
        this.unitNumber = unitNumber
        this.onNext = onNext
        this.payload = payload
        this.practiceDone = practiceDone
        this.extra = extra
    }

    /**
     * Feedback form: payload is the graded result and extra is the question it answers.
     */
    constructor(
        payload: FeedbackResult?,
        extra: mc.y_2?,
        index: Int,
        onNext: (() -> Unit)?,
        practiceDone: Boolean,
        unitNumber: Int,
    ) {
        variant = 0
        this.payload = payload
        this.extra = extra
        this.index = index
        this.onNext = onNext
        this.practiceDone = practiceDone
        this.unitNumber = unitNumber
    }

    /**
     * Any variant other than 0 falls into the test-sheet branch, so variant 1 is simply the else
     * case.
     */
    override fun invoke(o: Any?, o2: Any?, o3: Any?): Any? {
        when (variant) {
            // Feedback card for an answered question.
            0 -> {
                // A null feedback draws nothing but still returns a8.d0_2.a.
                val feedback = payload as FeedbackResult?
                val question = extra as mc.y_2
                val composer = o2 as w0.q_2
                if (feedback != null) {
                    val pronunciation = feedback.pronunciation
                    var answer = feedback.answer
                    val grade = feedback.grade
                    val kind = DayScaffold.jsonString(question, "kind")
                    // An answer counts as correct only when its grade is listed in
                    // Grades.correctGrades; this drives the mood, the icon, the note and the
                    // streak.
                    val correct = Grades.correctGrades.contains(grade)
                    val colors = Grades.gradeColors as Map<String, Any?>
                    // A grade with its own entry uses that color. For any other grade, the "wrong"
                    // key and the map go to b8.c0_2.s0, and that result is used instead.
                    val gradeColor = colors[grade] as r1.t_2?
                    val color = if (gradeColor != null) {
                        gradeColor.a
                    } else {
                        (b8.c0_2.s0("wrong", colors) as r1.t_2).a
                    }
                    val labels = Grades.gradeLabels as Map<String, Any?>
                    // Labels use the same fallback: a grade with no label takes the result looked
                    // up under "wrong".
                    val label = labels[grade] as String?
                    val labelKey = if (label == null) b8.c0_2.s0("wrong", labels) as String else label
                    // The expected answer is used both to rewrite "order" answers and to choose
                    // which reading is shown.
                    val expected = CardUtils.correctAnswer(question)
                    val tokens = DayScaffold.jsonList(question, "tokens")
                    // For "order" questions the expected answer replaces the typed one unless
                    // mb.k_2.F0(expected) holds. In that case the typed answer is kept only if
                    // CardUtils.fitsTokens accepts it against the question's tokens, and otherwise
                    // it becomes empty.
                    if (kind == "order") {
                        answer = if (mb.k_2.F0(expected)) {
                            if (CardUtils.fitsTokens(answer, tokens)) answer else ""
                        } else {
                            expected
                        }
                    }
                    // If mb.k_2.F0(answer) holds, the reading is empty. If the answer equals a
                    // usable expected answer, the question's own pronunciation is preferred,
                    // falling back to the feedback's. In every other case the feedback's
                    // pronunciation is used.
                    val reading = if (mb.k_2.F0(answer)) {
                        ""
                    } else if (!mb.k_2.F0(expected) && answer == expected) {
                        val questionReading = DayScaffold.jsonString(question, "pronunciation")
                        if (mb.k_2.F0(questionReading)) pronunciation else questionReading
                    } else {
                        pronunciation
                    }
                    // Every fifth correct answer in a row shows the streak reaction.
                    val mood = if (correct && index > 0 && index % 5 == 0) {
                        "streak"
                    } else if (correct) {
                        "correct"
                    } else {
                        "wrong"
                    }
                    // The prompt also keys the reaction image choice below, so a new prompt picks
                    // its image again.
                    val prompt = DayScaffold.jsonString(question, "question")
                    val images = composer.j(ReactionImageLocals.LocalReactionImages) as ReactionImages
                    val changed = composer.f(prompt) or composer.f(mood) or composer.f(images)
                    var cached = composer.Q()
                    // The image is picked again only when prompt, mood or images changed, or when
                    // composer.Q() returned w0.l_2.a. Otherwise the value from composer.Q() is
                    // reused.
                    if (changed || cached === w0.l_2.a) {
                        var image: r1.f_2? = null
                        // With no list for the mood, or an empty one, image stays null and no
                        // mascot is drawn in the row.
                        val list = images.byKind[mood] as List<*>?
                        if (list != null && !list.isEmpty()) {
                            // The same prompt always picks the same reaction image.
                            val slot = prompt.hashCode().mod(list.size)
                            // Example: three images and a prompt hash of 10 give slot 1, so the
                            // second image is used.
                            image = list[if (slot < 0) slot + list.size else slot] as r1.f_2
                        }
                        composer.m0(image)
                        cached = image
                    }
                    val reaction = cached as r1.f_2?
                    val sentence: String
                    // A sentence is built only when both the answer and the reading are non-empty.
                    // The prompt's blank is filled with the answer, the reading and glossary are
                    // attached, and the answer is highlighted within the prompt.
                    if (answer.length == 0 || reading.length == 0) {
                        composer.c0(1162847359)
                        composer.p(false)
                        sentence = ""
                    } else {
                        composer.c0(-101035715)
                        sentence = TextUtils2.highlight(
                            CardUtils.withReading(
                                TextUtils2.fillBlank(prompt, DayScaffold.jsonString(question, "word"), answer),
                                reading,
                                composer.j(Grades.LocalGlossary) as Map<*, *>,
                            ),
                            answer,
                            prompt,
                            mb.r_2.n0(prompt, "___", answer),
                        )
                        composer.p(false)
                    }
                    val explanation = feedback.explanation
                    val translation = DayScaffold.jsonString(question, "translation")
                    // Correct answers get no note. Wrong ones show the explanation, or the
                    // question's translation when the explanation is empty.
                    val note = if (correct) "" else if (explanation.length == 0) translation else explanation
                    val modifier = k1.n_2.a
                    val fill = z.r1_2.d(modifier, 1.0f)
                    val mascotSize = AppTheme.mascotSize
                    val padding = DimensionConstants.padding
                    val clipped = o1.i_2.c(
                        z.r1_2.h(fill, 2 * padding + mascotSize, 0.0f, 2),
                        f0.h_2.a(Shapes.cornerRadius),
                    )
                    // The box's background is built from the grade color with 0.1f, and the box is
                    // padded by padding on its inside.
                    val boxed = z.c_2.u(t.n_2.f(r1.t_2.b(color, 0.1f), clipped, r1.b0_2.b), padding)
                    val rowArrangement = z.i_2.g(padding)
                    val centerVertically = k1.d_2.r
                    val rowPolicy = z.m1_2.a(rowArrangement, centerVertically, composer, 54)
                    val rowKey = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = k1.a_2.c(boxed, composer)
                    val factory = l2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    val setPolicy = l2.g_2.f
                    w0.r_2.H(rowPolicy, setPolicy, composer)
                    val setLocals = l2.g_2.e
                    w0.r_2.H(rowLocals, setLocals, composer)
                    val setKey = l2.g_2.g
                    w0.r_2.w(composer, rowKey, setKey)
                    val setKeyBlock = l2.g_2.h
                    w0.r_2.D(setKeyBlock, composer)
                    val setModifier = l2.g_2.d
                    w0.r_2.H(rowModifier, setModifier, composer)
                    // The mascot image is drawn at mascotSize only when a reaction image was
                    // chosen.
                    if (reaction != null) {
                        composer.c0(-993106361)
                        t.n_2.d(reaction, null, z.r1_2.l(modifier, mascotSize), null, composer, 432, 248)
                    } else {
                        composer.c0(-721483833)
                    }
                    composer.p(false)
                    if (!(1.0f > 0.0)) {
                        a0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weighted = z.a1_2(1.0f, true)
                    val spacing = DimensionConstants.spacing
                    val columnPolicy = z.t_2.a(z.i_2.g(spacing), k1.d_2.t, composer, 6)
                    val columnKey = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = k1.a_2.c(weighted, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    w0.r_2.H(columnPolicy, setPolicy, composer)
                    w0.r_2.H(columnLocals, setLocals, composer)
                    l1.a_2.t(columnKey, composer, setKey, composer, setKeyBlock)
                    w0.r_2.H(columnModifier, setModifier, composer)
                    val headerPolicy = z.m1_2.a(AppTheme.headerSpacing, centerVertically, composer, 54)
                    val headerKey = composer.T.hashCode()
                    val headerLocals = composer.l()
                    val headerModifier = k1.a_2.c(modifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    w0.r_2.H(headerPolicy, setPolicy, composer)
                    w0.r_2.H(headerLocals, setLocals, composer)
                    l1.a_2.t(headerKey, composer, setKey, composer, setKeyBlock)
                    w0.r_2.H(headerModifier, setModifier, composer)
                    // The icon follows the grade: correct grades show the correct icon, the
                    // "almost" grade shows its own icon, and all others show the wrong icon,
                    // tinted in the grade color.
                    t0.i_2.b(
                        if (correct) StageKinds.correctIcon else if (grade == "almost") StageKinds.almostIcon else StageKinds.wrongIcon,
                        null,
                        z.r1_2.l(modifier, padding),
                        color,
                        composer,
                        432,
                    )
                    // The label is the text for labelKey, drawn in the grade color at the label
                    // size and in bold, beside the icon in the header row.
                    val labelText = Logger.text(labelKey)
                    val labelSize = TextSizes.label
                    val bold = a3.y_2.n
                    t0.h0_2.a(
                        labelText, null, color, labelSize, bold, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1597440, 0, 262058,
                    )
                    composer.p(true)
                    // The answer line, and the note inside it, appear only when the answer is
                    // non-empty. An emptied "order" answer therefore shows neither the answer nor
                    // the note.
                    if (answer.length > 0) {
                        composer.c0(1639388560)
                        val builder = w2.d_2()
                        // The answer alone is written under the accent-colored bold style at label
                        // size.
                        val style = builder.f(
                            w2.g0_2(
                                AppTheme.accent, labelSize, bold, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, 65528,
                            ),
                        )
                        // Because builder.e(style) sits in finally, it runs after
                        // builder.b(answer) even if that call throws.
                        try {
                            builder.b(answer)
                        } finally {
                            builder.e(style)
                        }
                        // The sentence follows the answer after two spaces and is left out when it
                        // is empty.
                        if (sentence.length > 0) {
                            builder.b("  " + sentence)
                        }
                        val annotated = builder.g()
                        val textColor = AppTheme.textColor
                        val bodySize = TextSizes.body
                        t0.h0_2.b(
                            annotated, null, textColor, bodySize, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, null, composer, 24960, 0, 524266,
                        )
                        // The note is shown under the answer line in the body text size, and only
                        // when it is non-empty.
                        if (note.length > 0) {
                            composer.c0(191435094)
                            t0.h0_2.a(
                                note, null, textColor, bodySize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 24960, 0, 262122,
                            )
                        } else {
                            composer.c0(1639567709)
                        }
                        composer.p(false)
                        composer.p(false)
                    } else {
                        composer.c0(1639585565)
                        composer.p(false)
                    }
                    val onNext = this.onNext
                    // The button is shown only when an onNext action was given.
                    if (onNext != null) {
                        composer.c0(191438601)
                        // With practiceDone and unitNumber 3 the label key is "class_more". With
                        // practiceDone and unitNumber 0 it is "class_finish", and without
                        // practiceDone it is "class_next". In each case unitNumber is passed to
                        // Logger.text.
                        Controls.primaryButton(
                            Logger.text(
                                if (practiceDone && unitNumber > 0) "class_more" else if (practiceDone) "class_finish" else "class_next",
                                unitNumber,
                            ),
                            onNext,
                            z.c_2.y(modifier, 0.0f, spacing, 0.0f, 0.0f, 13),
                            false, null, 0L, false, 0L, null, false, false, composer, 384, 4088,
                        )
                        composer.p(false)
                    } else {
                        composer.c0(1639848445)
                        composer.p(false)
                    }
                    composer.p(true)
                    composer.p(true)
                }
                return a8.d0_2.a
            }
            // Sheet listing the tests of a level.
            else -> {
                // A null list means the tests are still loading, which is a different state from
                // an empty list.
                val tests = payload as List<*>?
                val onTest = extra as p8.j_2?
                val composer = o2 as w0.q_2
                // The third argument must be an Int here, or the cast fails.
                val flags = o3 as Int
                // changed is false only when bit 0x10 is set and bit 0x01 is clear. Flags of 16
                // give false, while 17 or 0 give true.
                val changed = (flags and 0x11) != 16
                // When this check fails, only composer.W() is called and nothing of the sheet is
                // drawn.
                if (composer.T(flags and 1, changed)) {
                    // The header joins the level text for index, a middle dot and the name of
                    // stage unitNumber. It also receives onNext as its action.
                    Controls.sheetHeader(
                        l1.a_2.m(
                            Logger.text("path_level", index),
                            " \u00b7 ",
                            Logger.text((Stages.all.get(unitNumber - 1) as a8.l_2).i as String),
                        ),
                        onNext,
                        null,
                        composer,
                        0,
                        4,
                    )
                    // Three cases follow: loading text for null, a "no_tests" notice for an empty
                    // list, and otherwise one row per test.
                    if (tests == null) {
                        composer.c0(-1364227405)
                        t0.h0_2.a(
                            Logger.text("loading_dots"), null, AppTheme.textColor, TextSizes.label, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122,
                        )
                        composer.p(false)
                    } else if (tests.isEmpty()) {
                        composer.c0(-1364224145)
                        t0.h0_2.a(
                            Logger.text("no_tests"), null, AppTheme.textColor, TextSizes.label, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122,
                        )
                        composer.p(false)
                    } else {
                        composer.c0(-1364221210)
                        val columnPolicy = z.t_2.a(z.i_2.g(DimensionConstants.padding), k1.d_2.t, composer, 6)
                        val columnKey = composer.T.hashCode()
                        val columnLocals = composer.l()
                        val columnModifier = k1.a_2.c(k1.n_2.a, composer)
                        val factory = l2.g_2.b
                        composer.f0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.p0()
                        }
                        w0.r_2.H(columnPolicy, l2.g_2.f, composer)
                        w0.r_2.H(columnLocals, l2.g_2.e, composer)
                        w0.r_2.w(composer, columnKey, l2.g_2.g)
                        w0.r_2.D(l2.g_2.h, composer)
                        val iterator = ab.a_2.q(composer, columnModifier, l2.g_2.d, 1752200825, tests)
                        while (iterator.hasNext()) {
                            // Each element must be an mc.y_2, or the cast fails.
                            val test = iterator.next() as mc.y_2
                            // Each row's call is given a value built from the test's "id" and its
                            // "n", which is 0 when missing.
                            composer.a0(
                                1601079852,
                                composer.H(DayScaffold.jsonString(test, "id"), DayScaffold.jsonInt(test, "n", 0)),
                            )
                            // Every row receives the same practiceDone flag and the same onTest
                            // callback.
                            DayScaffold.TestRow(test, practiceDone, onTest, composer, 0)
                            composer.p(false)
                        }
                        composer.p(false)
                        composer.p(true)
                        composer.p(false)
                    }
                } else {
                    composer.W()
                }
                return a8.d0_2.a
            }
        }
    }
}
