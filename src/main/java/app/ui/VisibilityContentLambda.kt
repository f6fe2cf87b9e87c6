/*
 * Provides two composable bodies behind one three-argument function object, chosen by which public
 * constructor built it. Kind 0 emits a padded layout node holding a TranslationList of the items
 * in navigationState, with the language taken from the JSON target field and editing allowed
 * unless locked. Kind 1 emits one Chip per word in summaryState. Each chip gets a remembered index
 * callback and is enabled only when chipAction returns an action.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.serialization.json.JsonObject
import w0.*

@Suppress("UNCHECKED_CAST")
class VisibilityContentLambda private constructor(
    val kind: Int,
    val context: Map<*, *>,
    val locked: Boolean,
    val summaryState: MutableState<*>,
    val onRestart: (Any?) -> Any?,
    val navigationState: Any?,
) : (Any?, Any?, Any?) -> Any? {

    // Builds kind 0, where navigationState is the state holding the item list.
    constructor(
        context: JsonObject,
        locked: Boolean,
        summaryState: MutableState<*>,
        onRestart: (Any?) -> Any?,
        navigationState: MutableState<*>,
    ) : this(0, context, locked, summaryState, onRestart, navigationState)

    // Builds kind 1, where navigationState is the item click handler; the parameter order differs
    // from the kind 0 constructor.
    constructor(
        summaryState: MutableState<*>,
        locked: Boolean,
        context: Map<*, *>,
        navigationState: (Any?, Any?) -> Any?,
        onRestart: (Any?) -> Any?,
    ) : this(1, context, locked, summaryState, onRestart, navigationState)

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val json = context as JsonObject
                val itemsState = navigationState as MutableState<*>
                val composer = p2 as Composer
                val modifier = Modifier.padding(top = panelTopPadding)
                val measurePolicy = z.o_2.d(k1.d_2.h, false)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = k1.a_2.c(modifier, composer)
                val factory = l2.g_2.b
                // A new node is created only while inserting; on recomposition the existing node
                // is reused, and endNode below closes either case.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                w0.r_2.H(measurePolicy, l2.g_2.f, composer)
                w0.r_2.H(localMap, l2.g_2.e, composer)
                w0.r_2.w(composer, keyHash, l2.g_2.g)
                w0.r_2.D(l2.g_2.h, composer)
                w0.r_2.H(materialized, l2.g_2.d, composer)
                val items = itemsState.value as List<*>
                val target = stringField(json, "target")
                // An empty target field selects "fr".
                val lang = if (target.length == 0) "fr" else target
                val editable = !locked
                // The non-short-circuit or keeps both changed calls running on every pass, so the
                // composer reads its slots in the same order each time.
                val invalid = composer.changed(summaryState) or composer.changed(onRestart)
                var callback = composer.rememberedValue()
                // Composer.Empty marks the first composition, when nothing has been remembered
                // yet.
                if (invalid || callback === Composer.Empty) {
                    callback = c0.e0_2(8, onRestart, summaryState)
                    composer.updateRememberedValue(callback)
                }
                TranslationList(items, lang, editable, callback as (Any?, Any?) -> Any?, composer, 0)
                composer.endNode()
                return Unit
            }
            else -> {
                val onItemClick = navigationState as (Any?, Any?) -> Any?
                val composer = p2 as Composer
                val changed = p3 as Int
                // Example: changed = 16 gives 16 and 0x11 = 16, so the body may be skipped;
                // changed = 17 gives 17, so it must run.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (summaryState.value as List<*>).forEachIndexed { index, item ->
                        val word = item as String
                        // The callback is rebuilt when onRestart or the item's index changes.
                        val invalid = composer.changed(onRestart) or composer.changed(index)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = IndexCallback(index, 0, onRestart)
                            composer.updateRememberedValue(onClick)
                        }
                        val action = chipAction(word, locked, context, onItemClick, onClick as () -> Any?)
                        Chip(word, null, null, action != null, false, null, null, action, composer, 24624, 100)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
