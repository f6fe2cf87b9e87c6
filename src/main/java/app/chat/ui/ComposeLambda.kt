/*
 * Packs many small callbacks into one two-argument function object. The three constructor slots
 * hold captured values, and branch picks which body invoke runs: 0 to 19, with any other number
 * taking the last body. Most branches cast the slots and p1 and forward them to a screen function
 * such as ChatLine, BlockCard, TaskView or DayPlan. Several build layout nodes inline by repeating
 * one f0, k or p0, H/w/D, p(true) sequence. Branches 3, 4, 11 and 13 and the last body compute
 * from p1 and p2 and write into state holders or callbacks. The slot types must match the branch,
 * and the secondary constructors reorder their parameters into the slot order that their branch
 * reads.
 */
package app.chat.ui

import app.actions.ListenAction
import app.model.Slot
import app.ui.AppIcons
import app.ui.AppTheme
import app.ui.BlockCard
import app.ui.BlockItem
import app.ui.CameraPose
import app.ui.ChatLine
import app.ui.ChatViewModel
import app.ui.Corners
import app.ui.Course
import app.ui.CourseKey
import app.ui.DayCamera
import app.ui.DayCard
import app.ui.DayFrame
import app.ui.DayOverlay
import app.ui.DayPlan
import app.ui.DayRect
import app.ui.DayRectView
import app.ui.DayScreen
import app.ui.DayState
import app.ui.DayUiState
import app.ui.DimensionConstants
import app.ui.FlagIcon
import app.ui.Gloss
import app.ui.ItemRow
import app.ui.KeyValue
import app.ui.LanguageBook
import app.ui.LanguageBookView
import app.ui.MapController
import app.ui.MapControllerCallback
import app.ui.OptionPicker
import app.ui.Point2
import app.ui.PositionCallback
import app.ui.SplitLayout
import app.ui.StateCallback
import app.ui.Task
import app.ui.TaskView
import app.ui.TextSizes
import app.ui.WordPopup
import app.ui.cardFor
import app.ui.distance
import app.ui.flagFor
import app.ui.isSameText
import app.ui.lerp
import app.ui.localized
import app.ui.lookupKey
import app.ui.panel
import app.ui.tappable
import app.ui.timeOf
import app.ui.toCardInfo
import app.ui.wordFromToken
import app.ui.LanguageDef
import app.ui.name
import app.ui.MapControllerSetter
import app.ui.PathState
import app.ui.blocks
import app.ui.form
import app.ui.tokens
import app.ui.zoom
import app.ui.camera
import app.ui.copy
import app.animation.FoundationPrivates.coreTextFieldRootBox as ContentPane
import v.a
import v.c
import v.d
import v.g
import v.h
import v.k

import kotlin.jvm.internal.Ref
import w0.*
import a8.*
import e1.*
import r1.f
import a3.n
import a3.o

/**
 * Compose lambda body shared by several call sites; [branch] selects which body runs.
 */
class ComposeLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val branch: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Each call casts first, second and third, and usually p1 and p2, to the types its branch
     * expects, so a slot of the wrong type throws ClassCastException here rather than at
     * construction. p1 is the composer in the UI branches and a plain input in the others: a
     * token, a fraction, an index or a scroll amount. The declared return type is Any, but every
     * path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Read once before the switch and reused as the starting modifier chain by branches 5, 14
        // and 16.
        val baseModifier = k1.n_2.a
        // Compared by identity with whatever Q returns. A match, or a reported key change, makes a
        // branch build a new callback and hand it to m0; branches 5, 9, 14, 16 and 19 do this.
        val emptySlot = w0.l_2.a
        when (branch) {
            0 -> {
                val modifier = first as k1.q_2
                val namesState = second as r0.n0_2
                val htmlHyperlinkNode = third as e1.h_2
                val composer = p1 as w0.m_2
                // Branch 0 forwards the three slots and the composer to ContentPane, the alias for
                // coreTextFieldRootBox, with a fixed 385 through w0.r_2.K; p2 is ignored.
                ContentPane(modifier, namesState, htmlHyperlinkNode, composer, w0.r_2.K(385))
                return Unit
            }
            1 -> {
                val index = first as Int
                val row = second as ItemRow
                val viewModel = third as ChatViewModel
                val composer = p1 as w0.m_2
                val intValue = p2 as Int
                val composerImpl = composer as w0.q_2
                // The low bit of intValue, and whether its low two bits differ from 2, go to T.
                // When T returns false, nothing is emitted and W is called instead. Branches 5, 9,
                // 10, 14, 16 and 19 use the same guard.
                if (composerImpl.T(intValue and 1, (intValue and 3) != 2)) {
                    // The entry at the row's index may be null, in which case no time text is
                    // produced.
                    val slot = viewModel.slots[index] as Slot?
                    var time: String? = null
                    if (slot != null) {
                        val dateTime = slot.time
                        // Only the hour and minute reach timeOf; for example, a slot at 9:05 calls
                        // timeOf(9, 5).
                        time = timeOf(dateTime.hour, dateTime.minute)
                    }
                    // A missing slot yields an empty time string rather than null. The boolean
                    // flags and the two trailing ints are fixed for every chat row.
                    ChatLine(index, row, false, false, time ?: "", false, false, null, null, composerImpl,
                        14355840, 256)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            2 -> {
                val text = second as String
                val onClick = third as Function0<*>
                val modifier = first as k1.q_2
                val composer = p1 as w0.m_2
                // Branch 2 is reached through the (text, onClick, modifier, flags) constructor,
                // which stores modifier in first so that text and onClick land in second and
                // third.
                panel(text, onClick, modifier, composer, w0.r_2.K(385))
                return Unit
            }
            3 -> {
                val heardMap = first as Map<String, String>
                val contextLine = second as Map<String, String>
                val answer = third as w0.v0_2
                val token = p1 as String
                val place = p2 as q1.c_2
                // The tapped token goes through wordFromToken and then lookupKey. The resulting
                // key is used for both maps: heardMap supplies the translation, and contextLine
                // supplies the value kept as ipa.
                val word = wordFromToken(token)
                val key = lookupKey(word)
                var translation = heardMap[key]
                // A translation that isSameText reports as equal to the word itself is discarded,
                // so it counts as missing.
                if (translation == null || isSameText(translation, word)) {
                    translation = null
                }
                val ipa = contextLine[key]
                // Gloss is built when at least one of the two values is present, and the missing
                // one becomes empty text; for example, a null translation with an ipa present
                // gives Gloss("", ipa). With neither present, gloss is null and answer is left
                // untouched.
                val gloss = if (translation == null && ipa == null) {
                    null
                } else {
                    Gloss(translation ?: "", ipa ?: "")
                }
                if (gloss != null) {
                    // answer holds the popup currently shown. It is replaced by a popup carrying
                    // the tap position place, or cleared, and this happens only when a gloss
                    // exists.
                    val current = answer.value as WordPopup?
                    var next: WordPopup? = null
                    // Tapping the word that is already shown closes the popup.
                    if (current?.word != word) {
                        next = WordPopup(word, gloss.translation, gloss.ipa, place)
                    }
                    answer.value = next
                }
                return Unit
            }
            4 -> {
                val onFrame = first as (Any?) -> Any?
                val from = second as CameraPose
                val to = third as CameraPose
                val t = p1 as Float
                // lerp gives the straight-line camera at fraction t. Only its distance is then
                // changed, by a bump that is zero at both ends.
                val target = lerp(from, to, t)
                // delta is the distance between the two centres, times 0.6, divided by the larger
                // camera distance, and capped at 1.5. For example, centres 10 apart with distances
                // 4 and 5 give 10 * 0.6 / 5 = 1.2; centres 20 apart give 2.4, which is capped to
                // 1.5.
                val delta = (distance(a8.r_2(from.cx, from.cy, from.cz), a8.r_2(to.cx, to.cy, to.cz)) * 0.6f /
                    maxOf(from.distance, to.distance)).coerceAtMost(1.5f)
                // The factor is 1 + delta * sin(pi * t), which is 1 at t = 0 and t = 1 and peaks
                // at t = 0.5. With delta 1.2, the midpoint distance is 2.2 times the interpolated
                // one. The result goes to onFrame on every call.
                onFrame(target.copy(distance = (delta * Math.sin((t * 3.1415927f).toDouble()).toFloat() + 1.0f) * target.distance))
                return Unit
            }
            5 -> {
                val items = first as List<LanguageDef>
                val activeCode = second as String
                val onCode = third as (Any?) -> Any?
                val composer = p1 as w0.m_2
                val intValue = p2 as Int
                val composerImpl = composer as w0.q_2
                // This branch emits a column holding a header box, followed by one tappable row
                // per entry in items.
                if (composerImpl.T(intValue and 1, (intValue and 3) != 2)) {
                    val fallbackLabel = DimensionConstants.padding
                    // Column spacing comes from DimensionConstants.padding; despite its name,
                    // fallbackLabel is that spacing value, not text.
                    val columnPolicy = z.t_2.a(z.i_2.g(fallbackLabel), k1.d_2.t, composerImpl, 6)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val materialized = k1.a_2.c(baseModifier, composerImpl)
                    val factory = l2.g_2.b
                    // Each node follows the same order: f0, then k(factory) when S is true or p0
                    // otherwise, then the measure policy, locals, key hash, D call and
                    // materialized modifier through H, w and D, and finally a closing p(true). The
                    // header, each row, and branches 14, 16 and 19 repeat this order.
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.p0()
                    }
                    val setMeasurePolicy = l2.g_2.f
                    w0.r_2.H(columnPolicy, setMeasurePolicy, composerImpl)
                    val setLocals = l2.g_2.e
                    w0.r_2.H(locals, setLocals, composerImpl)
                    val setKeyHash = l2.g_2.g
                    w0.r_2.w(composerImpl, keyHash, setKeyHash)
                    val applyModifier = l2.g_2.h
                    w0.r_2.D(applyModifier, composerImpl)
                    val setModifier = l2.g_2.d
                    w0.r_2.H(materialized, setModifier, composerImpl)

                    // The header box height is iconSize + padding, the same size used for each
                    // flag. The box holds the localized cosmos_lang text.
                    val headerModifier = z.r1_2.f(baseModifier, DimensionConstants.iconSize + fallbackLabel)
                    val headerPolicy = z.o_2.d(k1.d_2.k, false)
                    val headerKeyHash = composerImpl.T.hashCode()
                    val headerLocals = composerImpl.l()
                    val headerMaterialized = k1.a_2.c(headerModifier, composerImpl)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.p0()
                    }
                    w0.r_2.H(headerPolicy, setMeasurePolicy, composerImpl)
                    w0.r_2.H(headerLocals, setLocals, composerImpl)
                    w0.r_2.w(composerImpl, headerKeyHash, setKeyHash)
                    w0.r_2.D(applyModifier, composerImpl)
                    w0.r_2.H(headerMaterialized, setModifier, composerImpl)
                    t0.h0_2.a(localized("cosmos_lang"), null, AppTheme.textColor, TextSizes.body, a3.y_2.n, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597824, 0, 262058)
                    // Closes the header box; the column stays open for the rows.
                    composerImpl.p(true)

                    // Opens a group around the loop, which the p(false) after the loop closes.
                    composerImpl.c0(-770726408)
                    for (item in items) {
                        // A row is selected when its code equals activeCode exactly. Selection
                        // drives the background, the font weight and the check icon.
                        val selected = item.code == activeCode
                        val fillWidth = z.r1_2.d(baseModifier, 1.0f)
                        val rowHeight = DimensionConstants.rowHeight
                        val checkSize = DimensionConstants.checkSize
                        // Row height is rowHeight + checkSize.
                        val sized = z.r1_2.f(fillWidth, rowHeight + checkSize)
                        val radius = Corners.radius
                        val clipped = o1.i_2.c(sized, f0.h_2.a(radius))
                        // Selected rows get selectedColor as their background; other rows use
                        // r1.t_2.f.
                        val background = if (selected) AppTheme.selectedColor() else r1.t_2.f
                        val rectangle = r1.b0_2.b
                        val filled = t.n_2.f(background, clipped, rectangle)
                        val shape = f0.h_2.a(radius)
                        // The click lambda is reused unless f reports onCode or item as changed,
                        // or nothing is stored yet. The new lambda calls onCode with the whole
                        // LanguageDef, not just its code.
                        val keysChanged = composerImpl.f(onCode) or composerImpl.f(item)
                        var onClick = composerImpl.Q()
                        if (keysChanged || onClick === emptySlot) {
                            onClick = { onCode(item) }
                            composerImpl.m0(onClick)
                        }
                        val clickable = filled.tappable(shape, onClick = onClick as () -> Unit)
                        val rowPadding = DimensionConstants.padding
                        val padded = z.c_2.w(clickable, rowPadding, 0.0f, 2)
                        // Row children are spaced gap + padding apart.
                        val rowPolicy = z.m1_2.a(z.i_2.g(DimensionConstants.gap + rowPadding), k1.d_2.r, composerImpl, 54)
                        val rowKeyHash = composerImpl.T.hashCode()
                        val rowLocals = composerImpl.l()
                        val rowMaterialized = k1.a_2.c(padded, composerImpl)
                        val rowFactory = l2.g_2.b
                        composerImpl.f0()
                        if (composerImpl.S) {
                            composerImpl.k(rowFactory)
                        } else {
                            composerImpl.p0()
                        }
                        w0.r_2.H(rowPolicy, l2.g_2.f, composerImpl)
                        w0.r_2.H(rowLocals, l2.g_2.e, composerImpl)
                        w0.r_2.w(composerImpl, rowKeyHash, l2.g_2.g)
                        w0.r_2.D(l2.g_2.h, composerImpl)
                        w0.r_2.H(rowMaterialized, l2.g_2.d, composerImpl)
                        // flagFor chooses between a flag and a placeholder circle. Each case opens
                        // its own c0 group with a distinct key and closes it with p(false).
                        if (flagFor(item.code) != null) {
                            composerImpl.c0(1073325183)
                            FlagIcon(item.code, DimensionConstants.iconSize + rowPadding, false, false, composerImpl, 48, 12)
                            composerImpl.p(false)
                        } else {
                            // No flag for this code: show a plain circle instead.
                            composerImpl.c0(1073327266)
                            val circle = o1.i_2.c(z.r1_2.l(baseModifier, DimensionConstants.iconSize + rowPadding), f0.h_2.a)
                            z.o_2.a(t.n_2.f(AppTheme.placeholderColor, circle, rectangle), composerImpl, 0)
                            composerImpl.p(false)
                        }
                        val label = item.name
                        val textColor = AppTheme.textColor
                        val textSize = TextSizes.body
                        // Selected rows use weight a3.y_2.o; other rows use a3.y_2.n, the same as
                        // the header.
                        val fontWeight = if (selected) a3.y_2.o else a3.y_2.n
                        if (!(1.0f > 0.0)) {
                            a0.a_2.a("invalid weight; must be greater than zero")
                        }
                        t0.h0_2.a(label, z.a1_2(1.0f, true), textColor, textSize, fontWeight, 0L, null, null, 0L, 2,
                            false, 1, 0, null, null, composerImpl, 24960, 24960, 241576)
                        // Only selected rows get the check icon, sized checkSize and tinted
                        // accentColor. The else path opens an empty group, so both paths pair one
                        // c0 with the p(false) below.
                        if (selected) {
                            composerImpl.c0(-1086265667)
                            val check = AppIcons.check
                            val tint = AppTheme.accentColor()
                            t0.i_2.b(check, null, z.r1_2.l(baseModifier, checkSize), tint, composerImpl, 438)
                        } else {
                            composerImpl.c0(-1086192631)
                        }
                        // Closes the check group; the following p(true) closes the row node.
                        composerImpl.p(false)
                        composerImpl.p(true)
                    }
                    // Closes the loop group, then the column.
                    composerImpl.p(false)
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            6 -> {
                val blockItem = first as BlockItem
                val onStartTask = second as (Any?) -> Any?
                val confirmAlways = third as Function0<*>
                val composer = p1 as w0.m_2
                // Branches 6 and 7 forward the captured item and callbacks with p1 as the composer
                // and a fixed 1 through w0.r_2.K; p2 is ignored.
                BlockCard(blockItem, onStartTask, confirmAlways, composer, w0.r_2.K(1))
                return Unit
            }
            7 -> {
                val task = first as Task
                val onAnswer = second as (Any?) -> Any?
                val onTimeout = third as (Any?, Any?) -> Any?
                val composer = p1 as w0.m_2
                // Same forwarding shape as branch 6, here with a two-argument timeout callback.
                TaskView(task, onAnswer, onTimeout, composer, w0.r_2.K(1))
                return Unit
            }
            8 -> {
                val dayState = second as DayState
                val center = first as k1.q_2
                val target = third as e1.h_2
                val composer = p1 as w0.m_2
                // Reached through the (dayState, modifier, content, flags) constructor, which puts
                // modifier in first and dayState in second to match these casts.
                DayFrame(dayState, center, target, composer, w0.r_2.K(433))
                return Unit
            }
            9 -> {
                val list = first as List<*>
                val dayUi = second as DayUiState
                val controller = third as MapController
                val composer = p1 as w0.m_2
                val intValue = p2 as Int
                val composerImpl = composer as w0.q_2
                if (composerImpl.T(intValue and 1, (intValue and 3) != 2)) {
                    // zoom is read through f on each pass. The chooser wraps controller in
                    // MapControllerSetter with 2 and is rebuilt only when h reports controller as
                    // changed, or nothing is stored yet.
                    val zoom = dayUi.zoom.f()
                    val controllerChanged = composerImpl.h(controller)
                    var onChoose = composerImpl.Q()
                    if (controllerChanged || onChoose === emptySlot) {
                        onChoose = MapControllerSetter(controller, 2)
                        composerImpl.m0(onChoose)
                    }
                    DayOverlay(list, zoom, 2, onChoose as (Any?) -> Any?, null, composerImpl, 384, 16)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            10 -> {
                val signal = first as DayUiState
                val classLines = second as MapController
                val samples = third as DayScreen
                val composer = p1 as w0.m_2
                val intValue = p2 as Int
                val changed = intValue and 3
                val arrow = intValue and 1
                val descriptor = composer as w0.q_2
                if (descriptor.T(arrow, changed != 2)) {
                    // The last boolean is true only when samples.width() is below 600; for
                    // example, 599.5 passes true and 600 passes false.
                    DayPlan(signal, classLines, !(samples.width() >= 600.0f), descriptor, 0)
                } else {
                    descriptor.W()
                }
                return Unit
            }
            11 -> {
                val start = first as DayCamera
                val end = second as DayCamera
                val outCamera = third as DayUiState
                val x = p1 as Float
                // Zoom is interpolated geometrically, position linearly.
                val startPart = (1.0f - x) * Math.log(start.zoom.toDouble()).toFloat()
                // For example, a zoom going from 1 to 4 at x = 0.5 gives exp(0.5 * ln 4) = 2,
                // where linear blending would give 2.5. At x = 0 and x = 1, the start and end zoom
                // are returned.
                val iter = Math.exp((Math.log(end.zoom.toDouble()).toFloat() * x + startPart).toDouble()).toFloat()
                val startX = start.x
                // For example, x going from 0 to 100 at fraction 0.5 gives 50; y is blended the
                // same way.
                val interpolatedX = (end.x - startX) * x + startX
                val startY = start.y
                val interpolatedY = (end.y - startY) * x + startY
                val interpolatedCamera = DayCamera(interpolatedX, interpolatedY, iter)
                // Every call overwrites the camera value in outCamera with the blended camera.
                outCamera.camera.value = interpolatedCamera
                return Unit
            }
            12 -> {
                val dayRect = first as DayRect
                val toBox = second as Point2
                val child = third as e1.h_2
                val composer = p1 as w0.m_2
                DayRectView(dayRect, toBox, child, composer, w0.r_2.K(391))
                return Unit
            }
            13 -> {
                val wordsByDay = first as DayCard?
                val day = second as PathState?
                val showWord = third as (Any?) -> Any?
                val tapWord = p1 as Int
                val returnHint = p2 as String
                var text = ""
                // When wordsByDay is present, b8.p_2.p0 is called with tapWord and its tokens. A
                // non-null result becomes text; otherwise text stays empty.
                val token = if (wordsByDay != null) {
                    b8.p_2.p0(tapWord, wordsByDay.tokens) as String?
                } else {
                    null
                }
                if (token != null) {
                    text = token
                }
                // Searches the words of every block of day in order and takes the first one whose
                // word or form passes mb.r_2.i0 against text.
                val match = day!!.blocks.flatMap { it.words }.find {
                    mb.r_2.i0(it.word, text) || mb.r_2.i0(it.form, text)
                }
                // A match is shown through toCardInfo. Otherwise a card is made from the raw text
                // with its meaning replaced by returnHint.
                showWord(if (match != null) toCardInfo(match) else cardFor(text).copy(meaning = returnHint))
                return Unit
            }
            14 -> {
                val message = first as i3.c_2
                val dictOpen = second as w0.v0_2
                val content = third as e1.h_2
                val composer = p1 as w0.m_2
                val intValue = p2 as Int
                val changed = intValue and 3
                val arrow = intValue and 1
                val descriptor = composer as w0.q_2
                if (descriptor.T(arrow, changed != 2)) {
                    val applierKey = z.r1_2.d(baseModifier, 1.0f)
                    // onPlaced is rebuilt when f reports message or dictOpen as changed, or
                    // nothing is stored yet. It is attached to the full-width modifier through
                    // j2.y_2.l before the column node is built.
                    val keysChanged = descriptor.f(message) or descriptor.f(dictOpen)
                    var onPlaced = descriptor.Q()
                    if (keysChanged || onPlaced === emptySlot) {
                        onPlaced = PositionCallback(message, dictOpen, 0)
                        descriptor.m0(onPlaced)
                    }
                    val positioned = j2.y_2.l(applierKey, onPlaced as (Any?) -> Any?)
                    val columnPolicy = z.t_2.a(z.i_2.b, k1.d_2.t, descriptor, 0)
                    val keyHash = descriptor.T.hashCode()
                    val locals = descriptor.l()
                    val materialized = k1.a_2.c(positioned, descriptor)
                    val factory = l2.g_2.b
                    descriptor.f0()
                    if (descriptor.S) {
                        descriptor.k(factory)
                    } else {
                        descriptor.p0()
                    }
                    w0.r_2.H(columnPolicy, l2.g_2.f, descriptor)
                    w0.r_2.H(locals, l2.g_2.e, descriptor)
                    w0.r_2.w(descriptor, keyHash, l2.g_2.g)
                    w0.r_2.D(l2.g_2.h, descriptor)
                    w0.r_2.H(materialized, l2.g_2.d, descriptor)
                    // content is called between the node setup and p(true), with z.Layouts.column,
                    // the composer and 6.
                    content.invoke(z.Layouts.column, descriptor, 6)
                    descriptor.p(true)
                } else {
                    descriptor.W()
                }
                return Unit
            }
            15 -> {
                val modifier = first as k1.q_2
                val onComplete = second as e1.h_2
                val runnable = third as e1.h_2
                val composer = p1 as w0.m_2
                // The (modifier, content, secondContent, flags) constructor swapped the slot
                // order, so here third holds content and second holds secondContent. SplitLayout
                // receives them back in the order content, secondContent.
                SplitLayout(modifier, runnable, onComplete, composer, w0.r_2.K(433))
                return Unit
            }
            16 -> {
                val word = first as String
                val playing = second as w0.v0_2
                val speaking: w0.r2_2 = third as w0.v0_2
                val composer = p1 as w0.m_2
                val intValue = p2 as Int
                val composerImpl = composer as w0.q_2
                if (composerImpl.T(intValue and 1, (intValue and 3) != 2)) {
                    // The listen button appears only when speaking holds false and word is
                    // non-empty. Otherwise an empty c0 group is opened and closed.
                    if (!(speaking.value as Boolean) && word.length > 0) {
                        composerImpl.c0(-943112206)
                        val buttonSize = AppTheme.buttonSize
                        val sized = z.r1_2.l(baseModifier, buttonSize)
                        // The button is enabled only while playing holds a non-null ByteArray. The
                        // tint below follows the same test: mutedColor when the value is null,
                        // accentColor otherwise.
                        val hasAudio = (playing.value as ByteArray?) != null
                        val playingChanged = composerImpl.f(playing)
                        // ListenAction(playing, 29) is rebuilt only when f reports playing as
                        // changed, or nothing is stored yet.
                        var onListen = composerImpl.Q()
                        if (playingChanged || onListen === emptySlot) {
                            onListen = ListenAction(playing, 29)
                            composerImpl.m0(onListen)
                        }
                        val clickable = sized.tappable(enabled = hasAudio, onClick = onListen as () -> Unit)
                        val boxPolicy = z.o_2.d(k1.d_2.l, false)
                        val keyHash = composerImpl.T.hashCode()
                        val locals = composerImpl.l()
                        val materialized = k1.a_2.c(clickable, composerImpl)
                        val factory = l2.g_2.b
                        composerImpl.f0()
                        if (composerImpl.S) {
                            composerImpl.k(factory)
                        } else {
                            composerImpl.p0()
                        }
                        w0.r_2.H(boxPolicy, l2.g_2.f, composerImpl)
                        w0.r_2.H(locals, l2.g_2.e, composerImpl)
                        w0.r_2.w(composerImpl, keyHash, l2.g_2.g)
                        w0.r_2.D(l2.g_2.h, composerImpl)
                        w0.r_2.H(materialized, l2.g_2.d, composerImpl)
                        val icon = AppIcons.speaker
                        val label = localized("listen")
                        val tint = if ((playing.value as ByteArray?) == null) AppTheme.mutedColor else AppTheme.accentColor()
                        // The icon is drawn at half of buttonSize, inside a box of full
                        // buttonSize.
                        t0.i_2.b(icon, label, z.r1_2.l(baseModifier, buttonSize / 2), tint, composerImpl, 390)
                        // p(true) closes the box node, and p(false) closes the c0 group opened
                        // above.
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(828556002)
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            17 -> {
                // Branch 17 forwards directly; first must be an ArrayList, not just any List.
                OptionPicker(first as ArrayList<*>, second as String, third as (Any?) -> Any?, p1 as w0.m_2,
                    w0.r_2.K(385))
                return Unit
            }
            18 -> {
                val book = first as LanguageBook
                val langCode = second as CourseKey
                val apply = third as (Any?) -> Any?
                val composer = p1 as w0.m_2
                // Branch 18 forwards the book, the course key and the apply callback with p1 as
                // the composer.
                LanguageBookView(book, langCode, apply, composer, w0.r_2.K(385))
                return Unit
            }
            19 -> {
                val showDictOnTap = first as k1.q_2
                val dictOpen = second as w0.v0_2
                val content = third as e1.h_2
                val composer = p1 as w0.m_2
                val intValue = p2 as Int
                val changed = intValue and 3
                val arrow = intValue and 1
                val descriptor = composer as w0.q_2
                if (descriptor.T(arrow, changed != 2)) {
                    // onSized wraps dictOpen in StateCallback with 15 and is attached to
                    // showDictOnTap through j2.y_2.k.
                    var onSized = descriptor.Q()
                    if (onSized === emptySlot) {
                        onSized = StateCallback(dictOpen, 15)
                        descriptor.m0(onSized)
                    }
                    val measured = j2.y_2.k(showDictOnTap, onSized as (Any?) -> Any?)
                    // A box with the policy from z.o_2.d(k1.d_2.h, true). content is called inside
                    // it with the composer and 0, before p(true) closes it.
                    val boxPolicy = z.o_2.d(k1.d_2.h, true)
                    val keyHash = descriptor.T.hashCode()
                    val locals = descriptor.l()
                    val materialized = k1.a_2.c(measured, descriptor)
                    val factory = l2.g_2.b
                    descriptor.f0()
                    if (descriptor.S) {
                        descriptor.k(factory)
                    } else {
                        descriptor.p0()
                    }
                    w0.r_2.H(boxPolicy, l2.g_2.f, descriptor)
                    w0.r_2.H(locals, l2.g_2.e, descriptor)
                    w0.r_2.w(descriptor, keyHash, l2.g_2.g)
                    w0.r_2.D(l2.g_2.h, descriptor)
                    w0.r_2.H(materialized, l2.g_2.d, descriptor)
                    content.invoke(descriptor, 0)
                    descriptor.p(true)
                } else {
                    descriptor.W()
                }
                return Unit
            }
            else -> {
                // Any branch value outside 0 to 19 lands here. consumed keeps a running total
                // across calls, so each call passes on only the part of value beyond what has been
                // used so far.
                val consumed = first as Ref.FloatRef
                val scrollState = second as v.i2_2
                val scrollScope = third as v.g2_2
                val value = p1 as Float
                // For example, value 30 with consumed 10 sends 20 through d and h into delta.
                val delta = scrollState.h(scrollState.d(value - consumed.element))
                val owner = scrollScope.a
                // owner.c is called with owner.k, delta and 1, and its result passes through g and
                // d before being added to consumed. If that amount comes back as 20, consumed
                // reaches 30, and a repeated call with 30 sends 0.
                val used = scrollState.d(scrollState.g(owner.c(owner.k, delta, 1)))
                consumed.element += used
                return Unit
            }
        }
    }

    /**
     * Drops flags and keeps the slot order; third must be an a8.e_2, whichever branch is given.
     */
    constructor(first: Any?, second: Any?, third: a8.e_2, flags: Int, branch: Int) : this(first, second, third, branch)
    /**
     * Moves modifier into first and text and onClick into second and third, and fixes branch 2;
     * flags is ignored.
     */
    constructor(text: String, onClick: Function0<*>, modifier: k1.q_2, flags: Int) : this(modifier, text, onClick, 2)
    /**
     * Puts modifier in first and dayState in second, and fixes branch 8; flags is ignored.
     */
    constructor(dayState: DayState, modifier: k1.q_2, content: e1.h_2, flags: Int) : this(modifier, dayState, content, 8)
    /**
     * Stores content in third and secondContent in second, swapping them, and fixes branch 15. The
     * cast to Any? makes the call resolve to the primary constructor rather than to this
     * constructor itself.
     */
    constructor(modifier: k1.q_2, content: e1.h_2, secondContent: e1.h_2, flags: Int) : this(modifier as Any?, secondContent, content, 15)
}
