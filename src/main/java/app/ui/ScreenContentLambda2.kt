/*
 * Implements one three-argument composable body, and the kind field picks which screen it draws:
 * kind 0 calls mcpProviderPicker, kind 1 picks a settings panel by DayType, kind 2 shows a
 * TitledDialog above an animated Column, and any other kind shows a sheet chosen by Tier. The
 * seven untyped fields hold each branch's captured values and are cast on every call, so what is
 * stored must match the kind. invoke gets the content argument, the Composer and the changed
 * flags. Callbacks sit in the composer's remembered slots, which are matched by position, so each
 * branch must read them in the same order on every composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import app.ui.HomeSections.GoSheet
import app.ui.HomeSections.TargetPicker
import app.ui.text.ScreenParts
import kotlinx.coroutines.CoroutineScope
import w0.*

class ScreenContentLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val kind: Int,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Unit> {

    // Builds the kind-3 form. The parameter order differs from the slots: the MutableState given
    // last is stored as fourth, and the list and string go to fifth and sixth.
    constructor(
        first: BlockItem,
        second: kotlin.jvm.functions.Function0<Unit>,
        third: kotlin.jvm.functions.Function1<*, *>,
        fifth: List<*>,
        sixth: String,
        seventh: kotlin.jvm.functions.Function1<*, *>,
        fourth: MutableState<*>,
    ) : this(first, second, third, fourth, fifth, sixth, seventh, 3)

    // Each field is cast to the type its branch expects, so a field of a different class fails at
    // its cast.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        // kind is fixed at construction, so a given instance always takes the same branch.
        when (kind) {
            0 -> {
                val scope = first as DayOptions
                val api = second as CoroutineScope
                val dayOptions = third as (Any?) -> Unit
                val base = fourth as MutableState<*>
                val target = fifth as MutableState<*>
                val startLevel = sixth as MutableState<*>
                val flagState = seventh as w0.u0_2
                val assistantName = p1 as () -> Unit
                var changed = p3 as Int
                // When the bits under mask 6 are zero, the caller gave no change information for
                // assistantName, so it is compared by instance: 4 marks it changed and 2 marks it
                // unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(assistantName)) 4 else 2
                }
                // The body runs unless changed reports assistantName as unchanged and the composer
                // allows skipping.
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    val baseValue = base.value as String
                    val targetValue = target.value as String
                    val key13 = composer.changedInstance(scope)
                    // onBaseChange is rebuilt only when scope is a different instance; otherwise
                    // the callback remembered from an earlier composition is reused.
                    var onBaseChange = composer.rememberedValue()
                    if (key13 || onBaseChange == Composer.Empty) {
                        onBaseChange = CalendarProviderSelector(scope, target, 1)
                        composer.updateRememberedValue(onBaseChange)
                    }
                    // This value is remembered without a key, so the setter is created once and
                    // keeps the startLevel state it captured at first composition.
                    var onTargetChange = composer.rememberedValue()
                    if (onTargetChange == Composer.Empty) {
                        onTargetChange = StateSetterLambda(startLevel, 3)
                        composer.updateRememberedValue(onTargetChange)
                    }
                    val key19 = composer.changedInstance(scope)
                    var onComplete = composer.rememberedValue()
                    if (key19 || onComplete == Composer.Empty) {
                        onComplete = OAuthLaunchTask(scope, 1)
                        composer.updateRememberedValue(onComplete)
                    }
                    // Both captured objects act as keys, so a new api or dayOptions instance
                    // rebuilds onSkip.
                    val key20 = composer.changedInstance(api) or composer.changedInstance(dayOptions)
                    var onSkip = composer.rememberedValue()
                    if (key20 || onSkip == Composer.Empty) {
                        onSkip = ProviderPairCallback(10, api, dayOptions)
                        composer.updateRememberedValue(onSkip)
                    }
                    // The changed bits for assistantName are shifted left by 9 and masked with
                    // 0x1c00, which puts them in the slot of the picker's fourth argument. The
                    // constant bits are ORed in unchanged.
                    mcpProviderPicker(
                        baseValue,
                        targetValue,
                        onBaseChange as (Any?) -> Unit,
                        assistantName,
                        onTargetChange as (Any?) -> Unit,
                        onComplete as () -> Unit,
                        onSkip as () -> Unit,
                        true,
                        (flagState as w0.b1_2).f(),
                        composer,
                        changed shl 9 and 0x1c00 or 0xc06000,
                    )
                } else {
                    // Skipping keeps the remembered callbacks and the picker output from the last
                    // run.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val id = first as ApiService
                val name = second as () -> Unit
                val provider = third as ComposableLambda
                val messageState = fourth as MutableState<*>
                val base = fifth as MutableState<*>
                val target = sixth as MutableState<*>
                val startLevel = seventh as MutableState<*>
                val changed = p3 as Int
                // The body runs unless the flags in changed let the composer skip, in which case
                // skipToGroupEnd reuses the previous output.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // Reading messageState.value here subscribes this scope, so a change of
                    // DayType recomposes and swaps the panel.
                    when (messageState.value as DayType?) {
                        DayType.FEATURES -> {
                            // Each branch opens a replace group with its own key, so switching
                            // DayType drops the other branch's remembered callbacks instead of
                            // reusing them by position.
                            composer.startReplaceGroup(-420988202)
                            // These remembers have no keys, so the setters are created once per
                            // entry into this group and keep the base and startLevel states
                            // captured then.
                            var onSignIn = composer.rememberedValue()
                            if (onSignIn == Composer.Empty) {
                                onSignIn = StateSetterLambda(base, 2)
                                composer.updateRememberedValue(onSignIn)
                            }
                            var onSkip = composer.rememberedValue()
                            if (onSkip == Composer.Empty) {
                                onSkip = StateCallback(startLevel, 6)
                                composer.updateRememberedValue(onSkip)
                            }
                            ApiSettingsDialog(
                                id,
                                name,
                                onSignIn as (Any?) -> Unit,
                                onSkip as (Any?) -> Unit,
                                true,
                                composer,
                                28080,
                            )
                            composer.endReplaceGroup()
                        }
                        DayType.EXAMPLES -> {
                            // This branch follows the same pattern, with setters built over base
                            // and target for PracticeSettings.
                            composer.startReplaceGroup(-420991568)
                            var onBaseChange = composer.rememberedValue()
                            if (onBaseChange == Composer.Empty) {
                                onBaseChange = StateSetterLambda(base, 1)
                                composer.updateRememberedValue(onBaseChange)
                            }
                            var onTargetChange = composer.rememberedValue()
                            if (onTargetChange == Composer.Empty) {
                                onTargetChange = StateCallback(target, 10)
                                composer.updateRememberedValue(onTargetChange)
                            }
                            PracticeSettings(
                                id,
                                name,
                                onBaseChange as (Any?) -> Unit,
                                onTargetChange as (Any?) -> Unit,
                                true,
                                composer,
                                28080,
                            )
                            composer.endReplaceGroup()
                        }
                        DayType.TEXTBOOK -> {
                            composer.startReplaceGroup(-420984870)
                            // TEXTBOOK hands the work to the supplied composable lambda, passing
                            // name and the composer.
                            provider.invoke(name, composer, 54)
                            composer.endReplaceGroup()
                        }
                        else -> {
                            // Any other DayType, and a null value, draws nothing but still opens
                            // and closes an empty group.
                            composer.startReplaceGroup(-420983659)
                            composer.endReplaceGroup()
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // first is the string passed to TitledDialog, fourth is the key that
                // AnimatedContent watches, and seventh is the list given to ComposeChildList.
                val provider = first as String
                val name = second as () -> Unit
                val progress = third as DayViewModel
                val index = fourth as String
                val selection = fifth as yb.r_2
                val navigateTo = sixth as (Any?, Any?) -> Unit
                val items = seventh as ArrayList<*>
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    TitledDialog(provider, name, null, composer, 0, 4)
                    // Size changes of the Column animate with EasingPresets.mediumSpec, which is
                    // cast unchecked to a FiniteAnimationSpec for IntSize.
                    val modifier = Modifier.animateContentSize(EasingPresets.mediumSpec() as FiniteAnimationSpec<IntSize>)
                    Column(modifier, Arrangement.spacedBy(Dimens.sectionSpacing), k1.d_2.t, composer) {
                        ComposeChildren(progress, index, selection, navigateTo, composer, 0)
                        // The transition spec is remembered without a key, so one
                        // TransitionSpecLambda instance serves every change of index.
                        var transitionSpec = composer.rememberedValue()
                        if (transitionSpec == Composer.Empty) {
                            transitionSpec = TransitionSpecLambda(6)
                            composer.updateRememberedValue(transitionSpec)
                        }
                        // AnimatedContent animates whenever the index string changes. Its content
                        // comes from ScreenParts with progress, and rememberComposableLambda keeps
                        // that lambda instance across recompositions.
                        AnimatedContent(
                            index,
                            null,
                            transitionSpec as (Any?) -> Any?,
                            null,
                            null,
                            null,
                            rememberComposableLambda(-1498429775, true, ScreenParts(3, progress), composer),
                            composer,
                            1573248,
                            58,
                        )
                        // ComposeChildList comes after the animated part and gets the same index,
                        // selection and navigateTo as ComposeChildren.
                        ComposeChildList(items, index, selection, navigateTo, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for kind 3 and for any kind other than 0, 1 or 2. This branch checks no
                // changed flags and never calls skipToGroupEnd, so it runs its body each time it
                // is invoked.
                val day = first as BlockItem
                val currentSet = second as () -> Unit
                val onFinish = third as (Any?) -> Unit
                val detail = fifth as List<String>
                val item = sixth as String
                val onSelect = seventh as (Any?) -> Unit
                val currentSnapshotState = fourth as MutableState<*>
                // The Tier held in fourth chooses the sheet, and a null tier draws nothing.
                when (currentSnapshotState.value as Tier?) {
                    null -> {
                        composer.startReplaceGroup(328901161)
                        composer.endReplaceGroup()
                    }
                    Tier.GATES -> {
                        composer.startReplaceGroup(328896178)
                        // composer.changed compares by equality, so onDismiss is rebuilt only when
                        // currentSet or onFinish is not equal to the value remembered before.
                        val changed = composer.changed(currentSet) or composer.changed(onFinish)
                        var onDismiss = composer.rememberedValue()
                        if (changed || onDismiss == Composer.Empty) {
                            // ActionThenCallback with kind 0 wraps currentSet and onFinish
                            // together, and GoSheet also receives currentSet on its own.
                            onDismiss = ActionThenCallback(0, currentSet, onFinish)
                            composer.updateRememberedValue(onDismiss)
                        }
                        GoSheet(day, onDismiss as (Any?) -> Unit, currentSet, composer, 0)
                        composer.endReplaceGroup()
                    }
                    Tier.MCP -> {
                        composer.startReplaceGroup(328898656)
                        // MCP follows the same pattern, keyed on currentSet and onSelect and built
                        // with ActionThenCallback kind 1.
                        val changed = composer.changed(currentSet) or composer.changed(onSelect)
                        var onConfirm = composer.rememberedValue()
                        if (changed || onConfirm == Composer.Empty) {
                            onConfirm = ActionThenCallback(1, currentSet, onSelect)
                            composer.updateRememberedValue(onConfirm)
                        }
                        // item and detail come from sixth and fifth, which the secondary
                        // constructor fills from its String and List arguments.
                        TargetPicker(0, item, detail, currentSet, onConfirm as (Any?) -> Unit, composer)
                        composer.endReplaceGroup()
                    }
                    else -> {
                        // Any other Tier closes its empty group first and then throws
                        // NoWhenBranchMatchedException out of invoke.
                        composer.startReplaceGroup(328894878)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
