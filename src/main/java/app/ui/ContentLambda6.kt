/*
 * Runs one of two composable content bodies, picked by kind, as a three-argument function object.
 * With kind 0 the arguments are a BoxWithConstraintsScope, a Composer and an Int of change flags:
 * the content is drawn, then a caption with tag is pinned to the box's bottom-end corner. Any
 * other kind takes an AnimatedVisibilityScope: it opens a box layout node padded on top and calls
 * content with tag inside it. Arguments are cast unchecked, so a kind that does not match its
 * arguments throws ClassCastException. Content is called with two arguments for kind 0 and with
 * three otherwise.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

internal class ContentLambda6(
    private val content: ComposableLambda,
    private val tag: String,
    private val kind: Int
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {

        when (kind) {

            // Содержимое BoxWithConstraints: сам контент и подпись в нижнем углу
            0 -> {

                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int

                // When both bits of mask 0x6 are clear, the caller gave no word on scope, so the
                // composer is asked and 4 (changed) or 2 (unchanged) is added.
                if (changed and 0x6 == 0) {
                    changed = changed or
                            (if (composer.changed(scope)) 0x4 else 0x2)
                }

                // The first argument is false only when changed and 0x13 equals 0x12, for example
                // with changed = 0x12.
                if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 1)) {
                    content.invoke(composer, 0)

                    // The caption sits at the bottom-end, moved left by the inset and up by the
                    // gap, and its width is capped at maxWidth minus widthReserve.
                    ChipKt.captionText(
                        0,
                        tag,
                        with(scope) { Modifier.align(Alignment.BottomEnd) }
                            .offset(
                                -DimensionConstants.horizontalInset,
                                -DimensionConstants.verticalGap
                            )
                            .widthIn(max = scope.maxWidth - DimensionConstants.widthReserve),
                        composer
                    )
                } else {
                    // The group is skipped rather than left empty, so the slots stay in step with
                    // earlier compositions.
                    composer.skipToGroupEnd()
                }
            }

            // Содержимое AnimatedVisibility: контент в Box с отступом сверху
            else -> {

                // Scope and flags are only cast here and are not read.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int

                val modifier = Modifier.padding(top = DimensionConstants.verticalGap)
                // TopStart alignment without propagating minimum constraints, like a plain Box.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor

                // A new node is created only while inserting; on recomposition the node already in
                // the slot is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The measure policy, composition locals, key hash and modifier are written to the
                // node before its children are emitted.
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                updater.set(materialized, ComposeUiNode.SetModifier)

                // Nodes emitted by content between here and endNode become this node's children;
                // endNode must pair with startReusableNode.
                content.invoke(tag, composer, 0)

                composer.endNode()
            }
        }
    }
}
