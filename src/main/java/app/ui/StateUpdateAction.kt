/*
 * Packs two unrelated callbacks into one function object, picked by variant: a selection handler
 * that records a chosen position in two states, and a placement pass that positions each child on
 * its cross axis. Both public constructors fill the same six generic slots, and invoke casts them
 * back, so each slot's type depends on which constructor built the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui

import androidx.compose.runtime.MutableState
import j2.h
import j2.j
import j2.r
import k1.a
import z.b
import z.c
import z.f

class StateUpdateAction private constructor(
    val variant: Int,
    val target: Any,
    val amount: Int,
    val action: Any,
    val primary: Any,
    val secondary: Any,
) : (Any?) -> Unit {

    constructor(
        beforeSelect: () -> Unit,
        position: Int,
        onSelect: (String) -> Unit,
        selectedState: MutableState<Int>,
        shownState: MutableState<Int>,
    ) : this(0, beforeSelect, position, onSelect, selectedState, shownState)

    /**
     * The slots differ from the first form: crossAxisSize goes into amount and policy into action.
     */
    constructor(
        placeables: Array<j2.e1_2?>,
        policy: z.u_2,
        crossAxisSize: Int,
        measureScope: j2.p0_2,
        positions: IntArray,
    ) : this(1, placeables, crossAxisSize, policy, measureScope, positions)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        // Only 0 selects; every other variant runs the placement branch.
        when (variant) {
            0 -> {
                val beforeSelect = target as () -> Unit
                val onSelect = action as (String) -> Unit
                val selectedState = primary as MutableState<Int>
                val shownState = secondary as MutableState<Int>
                val id = o as String
                // beforeSelect runs first and onSelect last, so both states already hold the new
                // position when onSelect receives the id; for example, position 3 sets both states
                // to 3.
                beforeSelect()
                val position = amount
                selectedState.value = position
                shownState.value = position
                onSelect(id)
            }
            else -> {
                val placeables = target as Array<j2.e1_2?>
                val policy = action as z.u_2
                val measureScope = primary as j2.p0_2
                val positions = secondary as IntArray
                val placementScope = o as j2.d1_2
                var index = 0
                for (placeable in placeables) {
                    val next = index + 1
                    // A null entry in placeables throws here, and positions must have at least as
                    // many entries as placeables.
                    val parentData = placeable!!.r() as? z.l1_2
                    val layoutDirection = measureScope.layoutDirection
                    val crossAxisAlignment = parentData?.c
                    // the child's own alignment wins over the policy's
                    placementScope.j(
                        placeable,
                        if (crossAxisAlignment != null) crossAxisAlignment.f(amount, placeable.h, layoutDirection)
                        else policy.b.a(placeable.h, amount, layoutDirection),
                        positions[index],
                        0.0f,
                    )
                    index = next
                }
            }
        }
    }
}
