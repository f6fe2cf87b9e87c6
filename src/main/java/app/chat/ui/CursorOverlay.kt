/*
 * This composable lambda emits a text field's layout node and then its selection handles and
 * cursor handle. When the composer does not skip, it builds an OverlayMeasurePolicy from the
 * captured field state. It then creates or reuses a single layout node and writes the policy,
 * composition locals, key hash and materialized modifier into it. After that, the field's handle
 * state, layout coordinates and focus decide whether the handles appear. When skipped, it jumps to
 * the group end and emits nothing.
 */
package app.chat.ui

import app.modifier.ComposedModifiers
import app.modifier.EmptyModifier
import app.node.NodeUpdaters
import app.runtime.NodeUpdater
import app.runtime.UiComposerImpl
import app.selection.SelectionController
import app.input.TextFieldValueHolder
import app.unit.ScreenDensity

        /** Emits the text layout node and then the selection and cursor handles. */
        class CursorOverlay(
            val selectionManager: SelectionController,
            val state: TextFieldState,
            val focused: Boolean,
            val onChange: (Any?) -> Any?,
            val textValue: TextFieldValueHolder,
            val measurer: TextLayoutMeasurer,
            val density: ScreenDensity,
            val offset: Int
        ) : (Any?, Any?) -> Any? {

            override fun invoke(p0: Any?, p1: Any?): Any? {
                val c = p0 as UiComposerImpl
                val flags = p1 as Int
                var showHandles = true
                // The low two bits of flags and the low bit are handed to shouldExecute. For
                // example, flags 2 passes false and 0, while flags 0 passes true and 0.
                if (c.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val policy = OverlayMeasurePolicy(state, onChange, textValue, measurer, density, offset)
                    val keyHash = c.compoundKeyHash.hashCode()
                    val locals = c.currentLocals()
                    val modifier = ComposedModifiers.materialize(EmptyModifier.instance, c)
                    val factory = NodeUpdaters.factory
                    // Every startNode must be followed by createNode on first insertion or useNode
                    // on recomposition, and then closed by end(true) once the node's properties
                    // are set.
                    c.startNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    // The policy, locals, key hash, update hook and modifier are applied in this
                    // order while the node is still open.
                    NodeUpdater.set(policy, NodeUpdaters.policySetter, c)
                    NodeUpdater.set(locals, NodeUpdaters.localsSetter, c)
                    NodeUpdater.setKeyHash(c, keyHash, NodeUpdaters.keyHashSetter)
                    NodeUpdater.apply(NodeUpdaters.updateHook, c)
                    NodeUpdater.set(modifier, NodeUpdaters.modifierSetter, c)
                    c.end(true)
                    // Selection handles are shown only when the handle state is not None,
                    // coordinates exist, those coordinates are attached, and the field is focused.
                    // For example, a focused field whose coordinates are detached still hides
                    // them.
                    if (state.handleState != SelectionState.None && state.layoutCoordinates != null) {
                        val coordinates = state.layoutCoordinates!!
                        if (!coordinates.isAttached || !focused) {
                            showHandles = false
                        }
                    } else {
                        showHandles = false
                    }
                    SelectionHandles.selectionHandles(selectionManager, showHandles, c, 0)
                    // The two branches open groups with different keys, so switching between
                    // showing and hiding the cursor handle keeps the slot layout consistent. Both
                    // branches are closed by the same end(false).
                    if (state.handleState == SelectionState.Cursor && focused) {
                        c.startGroup(-714666198)
                        SelectionHandles.cursorHandle(selectionManager, c, 0)
                    } else {
                        c.startGroup(-747377894)
                    }
                    c.end(false)
                } else c.skipToGroupEnd()
                return Unit
            }

        }
