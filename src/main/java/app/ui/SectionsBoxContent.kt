/*
 * Lays out a grid of key buttons, one row for each inner list of sections, and can show a popup
 * anchored to the selected key. Cell width comes from the longest row, so every key shares one
 * width. Each key gets remembered click, long-click and PositionRecorder callbacks built from the
 * shared state holders. After the grid, the selected key's coordinates from boundsByKey become
 * bounds relative to targetBoundsState. Those bounds and stickyKey decide whether the popup shows
 * and feed PopupOffset. All of this runs only when the composer's T check passes.
 */
package app.ui

import app.session.PositionRecorder
import app.adapter.LayoutNodes
import c0.ExpandAction
import app.chat.ui.LayoutRecorder
import w0.*
import a8.*
import e1.*
import i3.h
import q1.e
import i3.R
import i3.x0
import j2.M
import j2.S
import j2.p
import q1.a
import q1.c
import z.b

/**
 * boundsByKey is read by key letter for the selected key, and it is also passed to the per-key and
 * popup callbacks.
 */
class SectionsBoxContent(
    val sections: List<List<SpellKey>>,
    val boundsByKey: i1.x_2<Any?, Any?>,
    val selectedKey: SpellKey?,
    val stickyKey: SpellKey?,
    val expandedKeys: Set<String>,
    val expandable: Boolean,
    val scope: pb.w_2,
    val onToggle: p8.m_2,
    val headerKeys: List<*>,
    val expandedState: w0.v0_2,
    val selectedKeyState: w0.v0_2,
    val targetBoundsState: w0.v0_2,
    val lastOffsetState: w0.v0_2,
) : p8.n_2 {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val boxScope = scopeArg as z.s_2
        val baseComposer = composerArg as w0.m_2
        var changed = changedArg as Int
        val constraints = boxScope.b
        // When neither bit 2 nor bit 4 is set, one of them is filled in from f(boxScope): 4 if it
        // returns true, 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or if ((baseComposer as w0.q_2).f(boxScope)) 4 else 2
        }
        // This is false only when bits 16 and 2 are set and bit 1 is clear. For changed 18, 18 and
        // 19 is 18, so false. For changed 19, the result is 19, so true.
        val parametersChanged = (changed and 0x13) != 18
        val skipFlag = changed and 1
        val composer = baseComposer as w0.q_2
        if (composer.T(skipFlag, parametersChanged)) {
            val rows = sections
            // The longest row decides how many cells share the width
            val rowIterator = rows.iterator()
            // sections must hold at least one row, because an empty list throws here.
            if (!rowIterator.hasNext()) {
                throw NoSuchElementException()
            }
            var columns = rowIterator.next().size
            while (rowIterator.hasNext()) {
                val rowSize = rowIterator.next().size
                if (columns < rowSize) {
                    columns = rowSize
                }
            }
            val density = composer.j(m2.m1_2.h) as i3.c_2
            val maxWidth = i3.a_2.h(constraints)
            val keyGapPx = density.R(DimensionConstants.keyGap)
            // Gaps between columns are removed before dividing. Example: maxWidth 1000, 10 columns
            // and keyGapPx 8 give (1000 - 72) / 10 = 92 by integer division. A negative result is
            // raised to 0, and zero columns give 0.
            val cellWidth = if (columns > 0) ((maxWidth - (columns - 1) * keyGapPx) / columns).coerceAtLeast(0) else 0
            val cellWidthDp = density.x0(cellWidth)
            val containerWidth = i3.a_2.h(constraints)
            val rowGap = DimensionConstants.rowGap
            val rowGapPx = density.R(rowGap)
            val modifierCompanion = k1.n_2.a

            // Column node holding one row node per section
            val columnModifier = z.r1_2.d(modifierCompanion, 1.0f)
            // Rows are spaced by rowGap, while keys within a row are spaced by keyGap, which
            // matches the keyGap subtraction in the cell width.
            val columnPolicy = z.t_2.a(z.i_2.g(rowGap), k1.d_2.t, composer, 6)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = k1.a_2.c(columnModifier, composer)
            val columnFactory = l2.g_2.b
            composer.f0()
            // S chooses between creating the node with the factory and calling p0. The setters
            // that follow run in both cases, and the same sequence repeats for each row.
            if (composer.S) {
                composer.k(columnFactory)
            } else {
                composer.p0()
            }
            w0.r_2.H(columnPolicy, l2.g_2.f, composer)
            w0.r_2.H(columnLocals, l2.g_2.e, composer)
            w0.r_2.w(composer, columnHash, l2.g_2.g)
            w0.r_2.D(l2.g_2.h, composer)
            // Each beginContent is closed by the p(false), p(true) pair after the loop that
            // consumes its iterator, so these pairs must stay matched.
            val rowsIterator = LayoutNodes.beginContent(composer, columnMaterialized, l2.g_2.d, 1372062870, rows)
            val empty = w0.l_2.a
            while (rowsIterator.hasNext()) {
                val rowKeys = rowsIterator.next() as List<*>
                val rowModifier = z.r1_2.d(modifierCompanion, 1.0f)
                val rowPolicy = z.m1_2.a(z.i_2.h(DimensionConstants.keyGap), k1.d_2.q, composer, 6)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowMaterialized = k1.a_2.c(rowModifier, composer)
                val rowFactory = l2.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(rowFactory)
                } else {
                    composer.p0()
                }
                w0.r_2.H(rowPolicy, l2.g_2.f, composer)
                w0.r_2.H(rowLocals, l2.g_2.e, composer)
                w0.r_2.w(composer, rowHash, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, composer)
                val keysIterator = LayoutNodes.beginContent(composer, rowMaterialized, l2.g_2.d, -1802941503, rowKeys)
                while (keysIterator.hasNext()) {
                    val key = keysIterator.next() as SpellKey
                    val letter = key.letter
                    val accents = key.accents
                    val isExpanded = expandedKeys.contains(letter)
                    // Accents count only when expandable is set. An empty accents list leaves the
                    // key with no long-click action.
                    val hasAccents = expandable && !accents.isEmpty()

                    val onLongClick: Function0<*>?
                    if (hasAccents) {
                        // Each branch opens a group with its own number and closes it with
                        // p(false), so both paths leave the same group structure.
                        composer.c0(-592894402)
                        val keyChanged = composer.h(key)
                        var remembered = composer.Q()
                        // The stored action is rebuilt only when key changed or the slot still
                        // holds the empty sentinel. Otherwise the earlier instance is reused.
                        if (keyChanged || remembered === empty) {
                            remembered = ExpandAction(20, key, expandedState)
                            composer.m0(remembered)
                        }
                        onLongClick = remembered as Function0<*>
                        composer.p(false)
                    } else {
                        composer.c0(-592832558)
                        composer.p(false)
                        onLongClick = null
                    }

                    val onClick: Function0<*>?
                    if (isExpanded) {
                        composer.c0(-592749291)
                        val inputsChanged = composer.h(scope) or composer.f(onToggle) or composer.h(headerKeys) or composer.h(key)
                        var remembered = composer.Q()
                        if (inputsChanged || remembered === empty) {
                            remembered = ResetSetupAction(key, scope, onToggle, headerKeys, selectedKeyState, boundsByKey, expandedState)
                            composer.m0(remembered)
                        }
                        onClick = remembered as Function0<*>
                        composer.p(false)
                    } else if (onLongClick != null) {
                        composer.c0(2059091567)
                        composer.p(false)
                        onClick = onLongClick
                    } else {
                        composer.c0(-592630190)
                        composer.p(false)
                        onClick = null
                    }

                    // A key is highlighted when it or one of its accents is expanded
                    val isHighlighted = isExpanded || (hasAccents && accents.any { expandedKeys.contains(it) })
                    // Selection compares the letter with the current selectedKeyState value, not
                    // with selectedKey.
                    val isSelected = (selectedKeyState.value as String?) == key.letter
                    val keyChanged = composer.h(key)
                    var positionCallback = composer.Q()
                    if (keyChanged || positionCallback === empty) {
                        positionCallback = PositionRecorder(17, boundsByKey, key)
                        composer.m0(positionCallback)
                    }
                    KeyButtons.keyButton(
                        key.letter,
                        isExpanded,
                        isHighlighted,
                        cellWidthDp,
                        onClick,
                        onLongClick,
                        isSelected,
                        j2.y_2.k(modifierCompanion, positionCallback as p8.j_2),
                        composer,
                        0
                    )
                }
                composer.p(false)
                composer.p(true)
            }
            composer.p(false)
            composer.p(true)

            // Bounds of the selected key relative to the target container
            val selectedCoordinates = boundsByKey.get(selectedKey?.letter) as j2.u_2?
            val containerCoordinates = targetBoundsState.value as j2.u_2?
            val currentBounds: q1.c_2
            // Bounds exist only when both coordinates are present and both report M() true.
            // Otherwise the fallback e is used.
            if (selectedCoordinates != null && containerCoordinates != null && containerCoordinates.M() && selectedCoordinates.M()) {
                // The packed result holds x in its high 32 bits and y in its low 32 bits, each
                // read as float bits. The two halves of S() are added as ints to x and y to form
                // the third and fourth values.
                val offset = containerCoordinates.p(selectedCoordinates, 0L)
                val y = (offset and 0xffffffffL).toInt()
                val x = (offset shr 32).toInt()
                currentBounds = q1.c_2(
                    Float.fromBits(x),
                    Float.fromBits(y),
                    Float.fromBits(x) + (selectedCoordinates.S() shr 32).toInt(),
                    Float.fromBits(y) + (selectedCoordinates.S() and 0xffffffffL).toInt()
                )
            } else {
                currentBounds = q1.c_2.e
            }
            // hasBounds needs the third bound to exceed the first, so a zero-width result hides
            // the popup.
            val hasBounds = currentBounds.c - currentBounds.a > 0.0f
            val popupVisible = stickyKey != null && hasBounds
            val popupBase = k1.t_2()
            var layoutCallback = composer.Q()
            // This has no inputs, so it is created once and the same LayoutRecorder is kept on
            // later runs.
            if (layoutCallback === empty) {
                layoutCallback = LayoutRecorder(lastOffsetState, 26)
                composer.m0(layoutCallback)
            }
            val popupModifier = j2.y_2.m(popupBase, layoutCallback as p8.j_2)
            // PopupOffset is rebuilt when hasBounds, currentBounds, containerWidth or rowGapPx
            // change. It shares lastOffsetState with the LayoutRecorder above.
            val offsetInputsChanged = composer.g(hasBounds) or composer.f(currentBounds) or composer.d(containerWidth) or composer.d(rowGapPx)
            var offsetCallback = composer.Q()
            if (offsetInputsChanged || offsetCallback === empty) {
                offsetCallback = PopupOffset(hasBounds, currentBounds, containerWidth, rowGapPx, lastOffsetState)
                composer.m0(offsetCallback)
            }
            // The modifier chains the LayoutRecorder and PopupOffset callbacks. The content wraps
            // AccentPopupContent with the same state holders the keys use.
            q.z_2.d(
                popupVisible,
                z.c_2.r(popupModifier, offsetCallback as p8.j_2),
                PopupTransitions.enter(),
                PopupTransitions.exit(),
                null,
                e1.n_2.c(
                    2147271402,
                    AccentPopupContent(selectedKey, expandedKeys, scope, onToggle, headerKeys, selectedKeyState, boundsByKey, expandedState),
                    composer
                ),
                composer,
                196608,
                16
            )
        } else {
            // This path is taken when T returns false, and none of the rows, callbacks or popup
            // above are built on it.
            composer.W()
        }
        return a8.d0_2.a
    }
}
