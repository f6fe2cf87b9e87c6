/*
 * Composable lambda with two bodies chosen by which constructor built it. Mode 0 shows a
 * TitledDialog and then, inside one layout node, an EntryList built from the items. Mode 1 hands
 * the items straight to ProgressSteps. Both modes pass title, onDismiss and content through
 * unchanged and skip when the changed-mask allows it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import w0.*

class SheetContent : (Any?, Any?, Any?) -> Any? {

    // 0 when built by the title-first constructor, 1 when built by the items-first one; invoke
    // reads it to pick the body.
    val mode: Int
    val title: String
    val onDismiss: () -> Unit
    val items: List<*>
    val content: (Any?) -> Any?

    constructor(
        title: String,
        onDismiss: () -> Unit,
        items: List<*>,
        content: (Any?) -> Any?
    ) {
        this.mode = 0
        this.title = title
        this.onDismiss = onDismiss
        this.items = items
        this.content = content
    }

    // Takes the same parameters as the first constructor in a different order, and only that order
    // selects mode 1. Swapping the argument order at a call site therefore changes what is drawn.
    constructor(
        items: List<*>,
        title: String,
        onDismiss: () -> Unit,
        content: (Any?) -> Any?
    ) {
        this.mode = 1
        this.items = items
        this.title = title
        this.onDismiss = onDismiss
        this.content = content
    }

    // p1 is ignored; p2 must be the Composer and p3 the Int mask.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {

        val composer: Composer = p2 as Composer
        val changed: Int = p3 as Int

        // Mask bits 0 and 4 are tested: 0x10 makes this false so the composer may skip, while 0x11
        // or 0x00 make it true.
        val shouldExecute: Boolean =
            (changed and 0x0011) != 0x0010

        val executeFlag: Int =
            changed and 0x0001

        if (mode == 0) {

            val go: Boolean =
                composer.shouldExecute(
                    shouldExecute,
                    executeFlag
                )

            if (go) {

                // The dialog is emitted before the node is opened, so it sits beside the entry
                // list in the composition rather than containing it.
                TitledDialog(
                    title,
                    onDismiss,
                    null,
                    composer,
                    0,
                    4
                )

                val padX: Float =
                    Dimensions.small.value

                val paddedMod =
                    z.c_2.y(
                        Modifier,
                        0f,
                        padX,
                        0f,
                        0f,
                        13
                    )

                val policy =
                    z.o_2.d(
                        k1.d_2.h,
                        false
                    )

                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = k1.a_2.c(paddedMod, composer)
                val factory = l2.g_2.b

                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                w0.r_2.H(policy, l2.g_2.f, composer)
                w0.r_2.H(localMap, l2.g_2.e, composer)
                w0.r_2.w(composer, keyHash, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, composer)
                w0.r_2.H(materialized, l2.g_2.d, composer)

                // Every item must be an Entry, or the cast throws during composition. The mapped
                // list is rebuilt on each execution.
                val entries = items.map { EntryItem(it as Entry) }

                EntryList(entries, content, null, 0.0f, false, null, composer, 0)

                // Closes the node opened above; unlike LoadStatusContent, no replace group
                // surrounds it here.
                composer.endNode()

            } else {

                composer.skipToGroupEnd()
            }

        } else {

            val go: Boolean =
                composer.shouldExecute(
                    shouldExecute,
                    executeFlag
                )

            if (go) {

                // Receives the raw items list, not mapped to EntryItem as in mode 0.
                ProgressSteps(
                    0,
                    title,
                    items,
                    onDismiss,
                    content,
                    composer
                )

            } else {

                composer.skipToGroupEnd()
            }
        }

        return Unit
    }
}
