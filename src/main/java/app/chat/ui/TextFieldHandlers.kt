/*
 * These callbacks are selected by tag and all act on the shared owner state. Tag 0 stores layout
 * coordinates and tag 1 stores focus. Tag 2 processes a new field value, and the remaining tags
 * run keyboard actions.
 */
package app.chat.ui

import app.input.ParamHolder
import app.input.TextFieldValueHolder
import app.layout.NodeReferenceEntry
import app.text.FontSelection

        class TextFieldHandlers(val owner: TextFieldState, val tag: Int) :
            (Any?) -> Any? {
            override fun invoke(p0: Any?): Any? = when (tag) {
                0 -> {
                    // If the owner has no layout result yet, the coordinates are dropped.
                    val g = p0 as NodeReferenceEntry?
                    owner.layoutResult?.coordinates = g
                    Unit
                }

                1 -> {
                    owner.focusedState.value = p0 as Boolean
                    Unit
                }

                2 -> {
                    val k = owner
                    val cursorHandleVisible = k.cursorHandleVisible
                    val b = p0 as TextFieldValueHolder
                    val u = b.annotated.text
                    val u2 = k.untransformedText
                    // A text change resets the handle state to None and hides one kind of handle:
                    // the cursor handle if it is visible, otherwise the selection handles.
                    if (u != u2?.text) {
                        k.handleStateHolder.value = SelectionState.None
                        if (cursorHandleVisible.value as Boolean) {
                            cursorHandleVisible.value = false
                        } else {
                            k.selectionHandlesVisible.value = false
                        }
                    }
                    // Both ranges are cleared on every value, including one where only the
                    // selection changed.
                    val zero = FontSelection.empty
                    k.setDeletionRange(zero)
                    k.setSelectionRange(zero)
                    // The caller's callback runs after the local state is reset. The recompose
                    // scope is then invalidated, but only if it has an owner.
                    k.onValueChange.invoke(b)
                    val scope = k.recomposeScope
                    scope.owner?.invalidate(scope, null)
                    Unit
                }

                3 -> {
                    owner.keyboardActions.runAction((p0 as ParamHolder).value)
                    Unit
                }

                else -> owner.keyboardActions.runAction((p0 as ParamHolder).value)
            }
        }
