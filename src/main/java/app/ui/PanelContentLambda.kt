package app.ui

import w0.*
import a8.*
import m2.a
import r1.a
import w2.c
import b3.a

/** The app's composable lambdas that R8 merged into g0.s1_2 (its kinds 1 to 5, moved here); kind selects which body runs. */
class PanelContentLambda(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val capturedD: Any?,
    @JvmField val kind: Int
) : p8.n_2 {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            1 -> {
                val text = capturedA as String
                val onOpen = capturedB as p8.j_2
                val key = capturedC as String
                val listState = capturedD as w0.u0_2
                val composer = composerArg as w0.m_2
                val modifier = z.r1_2.d(k1.n_2.a, 1.0f)
                val measurePolicy = z.t_2.a(UiTokens.columnArrangement, k1.d_2.t, composer, 6)
                val composerImpl = composer as w0.q_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = k1.a_2.c(modifier, composer)
                val factory = l2.g_2.b
                // The node is created on first composition (S true) and reused afterwards; the
                // setters that follow then update its policy, locals, key hash and modifier in
                // place.
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.p0()
                }
                w0.r_2.H(measurePolicy, l2.g_2.f, composer)
                w0.r_2.H(locals, l2.g_2.e, composer)
                w0.r_2.w(composer, keyHash, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, composer)
                w0.r_2.H(materialized, l2.g_2.d, composer)
                t0.h0_2.a(
                    I18n.text("chatgpt_wait"),
                    null,
                    UiTokens.textColor,
                    TextSizes.small,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    24960,
                    0,
                    262122
                )
                // The text is split before rendering, and the copy action is remembered per key so
                // an unchanged key keeps the same action instance.
                val parts = SplitLists.split(text)
                val keyChanged = composerImpl.f(key)
                var onCopy = composerImpl.Q()
                if (keyChanged || onCopy === w0.l_2.a) {
                    onCopy = DeferredAction(key, 0)
                    composerImpl.m0(onCopy)
                }
                SplitLists.render(parts, onOpen, onCopy as Function0<*>, listState, composer, 0, 0)
                // Closes the node group opened by f0(); true marks it as a node end.
                composerImpl.p(true)
                return a8.d0_2.a
            }
            2 -> {
                val award = capturedA as Award?
                val pathState: w0.r2_2 = capturedB as w0.v0_2
                val firstState = capturedC as w0.v0_2
                val secondState = capturedD as w0.v0_2
                val composerImpl = composerArg as w0.q_2
                // The two group keys differ so the null and non-null cases keep separate slots in
                // the composition.
                if (award == null) {
                    composerImpl.c0(-1542012753)
                    composerImpl.p(false)
                } else {
                    composerImpl.c0(-1542012752)
                    val path = pathState.value as PathState?
                    val highlighted: Boolean
                    if (path != null) {
                        // An award is highlighted only when its matching path level is completed
                        // and the award is still unclaimed; with no path or no matching level it
                        // stays plain.
                        val level = path.levels.firstOrNull { (it as PathLevel).id == award.id } as PathLevel?
                        highlighted = level != null && StudyUtils.isCompleted(level) && !award.claimed
                    } else {
                        highlighted = false
                    }
                    // The click action is rebuilt only when the award changes, even though it also
                    // captures the two states.
                    val awardChanged = composerImpl.f(award)
                    var onClick = composerImpl.Q()
                    if (awardChanged || onClick === w0.l_2.a) {
                        onClick = AwardTap(award, firstState, secondState)
                        composerImpl.m0(onClick)
                    }
                    AwardScreenKt.AwardBanner(award, highlighted, onClick as Function0<*>, composerImpl, 0)
                    composerImpl.p(false)
                }
                return a8.d0_2.a
            }
            3 -> {
                val image = capturedA as r1.f_2?
                val onPickPhoto = capturedB as Function0<*>?
                val caption = capturedC as String?
                val onCaptionChange = capturedD as p8.j_2?
                val composer = composerArg as w0.m_2
                val changed = changedArg as Int
                // Bits 0x11 equal to 16 means no parameter changed and recomposition was not
                // forced, so the body may be skipped and W() keeps the previous output.
                val shouldRun = (changed and 0x11) != 16
                val skipBit = changed and 1
                val composerImpl = composer as w0.q_2
                if (composerImpl.T(skipBit, shouldRun)) {
                    val modifier = z.r1_2.d(k1.n_2.a, 1.0f)
                    val measurePolicy = z.t_2.a(UiTokens.columnArrangement, k1.d_2.u, composerImpl, 54)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val materialized = k1.a_2.c(modifier, composerImpl)
                    val factory = l2.g_2.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.p0()
                    }
                    w0.r_2.H(measurePolicy, l2.g_2.f, composerImpl)
                    w0.r_2.H(locals, l2.g_2.e, composerImpl)
                    w0.r_2.w(composerImpl, keyHash, l2.g_2.g)
                    w0.r_2.D(l2.g_2.h, composerImpl)
                    w0.r_2.H(materialized, l2.g_2.d, composerImpl)
                    val start = k1.d_2.t
                    ChatUi.ImagePreview(image, z.m0_2(start), composerImpl, 0, 0)
                    ChipKt.Chip(
                        I18n.text("photo"),
                        onPickPhoto,
                        null,
                        false,
                        Icons.photo,
                        0L,
                        false,
                        0L,
                        null,
                        false,
                        false,
                        composerImpl,
                        24576,
                        4076
                    )
                    ChatUi.CaptionInput(caption, onCaptionChange, composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
                return a8.d0_2.a
            }
            4 -> {
                val config = capturedA as LanguageConfig
                val current = capturedB as KeyValue
                val currentKey = current.key
                val selection = capturedC as SelectedOption?
                val onSelect = capturedD as p8.j_2
                val composer = composerArg as w0.m_2
                val topPadding = Dimensions.sectionSpacing
                val modifier = z.c_2.y(k1.n_2.a, 0.0f, topPadding, 0.0f, 0.0f, 13)
                val measurePolicy = z.t_2.a(UiTokens.columnArrangement, k1.d_2.t, composer, 6)
                val composerImpl = composer as w0.q_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = k1.a_2.c(modifier, composer)
                val factory = l2.g_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.p0()
                }
                w0.r_2.H(measurePolicy, l2.g_2.f, composer)
                w0.r_2.H(locals, l2.g_2.e, composer)
                w0.r_2.w(composer, keyHash, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, composer)
                w0.r_2.H(materialized, l2.g_2.d, composer)
                composerImpl.c0(-1855523921)
                // The currently chosen option is left out, so only alternatives are listed; index
                // counts positions in this filtered list, not in config.options.
                val others = ArrayList<Any?>()
                for (entry in config.options) {
                    if ((entry as KeyValue).key != currentKey) {
                        others.add(entry)
                    }
                }
                others.forEachIndexed { index, entry ->
                    val option = entry as KeyValue
                    val value = option.value
                    val key = option.key
                    // An option is selected only when the stored selection belongs to this group
                    // and names this option; a null selection selects nothing.
                    val selected = selection?.groupKey == currentKey && selection!!.optionKey == option.key
                    // The click action is recreated whenever any of its four captured values
                    // changes.
                    val changed = composerImpl.f(onSelect) or
                            composerImpl.f(current) or
                            composerImpl.f(option) or
                            composerImpl.f(selection)
                    var onClick = composerImpl.Q()
                    if (changed || onClick === w0.l_2.a) {
                        val action = SelectAction(onSelect, current, option, selection, 5)
                        composerImpl.m0(action)
                        onClick = action
                    }
                    SetupRows.OptionRow(value, key, selected, index, onClick as Function0<*>, composer, 0)
                }
                // The first p(false) closes the loop group opened above, the second closes the
                // column node.
                composerImpl.p(false)
                composerImpl.p(true)
                return a8.d0_2.a
            }
            else -> {
                val series = capturedA as ChartSeries?
                val theme = capturedB as AppTheme?
                val onClick = capturedC as Function0<*>?
                val textStyle = capturedD as w2.n0_2?
                val modifier = receiver as k1.q_2
                val composerImpl = composerArg as w0.q_2
                composerImpl.c0(936570384)
                // The animated value is part of the change check, so every new animation frame
                // rebuilds the draw block.
                val animated = r.e_2.b(0.0f, EasingPresets.standard(), composerImpl, 0)
                val changed = composerImpl.h(series) or
                        composerImpl.h(theme) or
                        composerImpl.f(onClick) or
                        // A constant false is still recorded so the slot layout of the change
                        // check stays the same on every pass.
                        composerImpl.g(false) or
                        composerImpl.f(animated) or
                        composerImpl.f(textStyle)
                var drawBlock = composerImpl.Q()
                if (changed || drawBlock === w0.l_2.a) {
                    val block = ChartDrawBlock(series, theme, onClick, animated, textStyle)
                    composerImpl.m0(block)
                    drawBlock = block
                }
                val result = o1.i_2.g(modifier, drawBlock as p8.j_2)
                composerImpl.p(false)
                return result
            }
        }
    }
}
