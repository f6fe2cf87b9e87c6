/*
 * Composable lambda that picks one of four views from the loading flag and from which of progress,
 * error and list are null. The four views are a loading indicator with text, an offline message
 * with a retry button, the word list of the progress dictionary, or LoadingOrEmpty. Each branch
 * opens its own replace group. The first two also open a layout node that must be closed before
 * the group ends. onClick only drives the retry button; onRetry is only handed to WordList.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import w0.*
import e1.*
import a3.o

class LoadStatusContent(
    val loading: Boolean,
    val progress: Dictionary?,
    val error: LevelInfo?,
    val list: ListSelection?,
    val onRetry: (Any?) -> Any?,
    val onClick: () -> Unit
) : (Any?, Any?) -> Any? {
    /**
     * The composer and its changed-mask arrive untyped and are cast back here; a wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val mask = p2 as Int

        val centered = k1.d_2.u

        // When the low two mask bits equal 0b10 the first argument is false, which lets the
        // composer skip the body and jump to the group end.
        if (
            !composer.shouldExecute(
                (mask and 0x3) != 0x2,
                mask and 0x1
            )
        ) {
            composer.skipToGroupEnd()
        } else {

            val dictionary = progress
            val info = error

            // Branches are tested in order, each assuming the earlier tests failed. For example,
            // loading with progress and error null shows the indicator, and not loading with both
            // null shows the offline message.
            when {

                loading && dictionary == null && info == null -> {

                    // Each branch uses its own group key, so the composer can tell the branches
                    // apart when the chosen branch changes between recompositions.
                    composer.startReplaceGroup(120975099)

                    val modifier =
                        z.r1_2.d(Modifier, 1.0f)

                    val spacing = Dimensions.large

                    val withPadding =
                        z.c_2.y(modifier, 0f, spacing * 3, 0f, 0f, 13)

                    val policy = z.t_2.a(z.i_2.b, centered, composer, 48)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = k1.a_2.c(withPadding, composer)
                    val factory = l2.g_2.b

                    // Opens a layout node: it is created with the factory while the composer is
                    // inserting, and the existing node is reused otherwise. The following calls
                    // pass it the policy, local map, key hash and materialized modifier, and
                    // endNode must close it before endReplaceGroup.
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

                    val indicatorColor = Palette.accent()
                    t0.u_2.a(z.r1_2.l(Modifier, spacing), indicatorColor, 2, 0L, 0, 0.0f, composer, 390)

                    val text = localized("loading")
                    val textColor = Palette.secondaryText
                    val textSize = TextSizes.body
                    t0.h0_2.a(
                        text, z.c_2.y(Modifier, 0f, Dimensions.small, 0f, 0f, 13), textColor, textSize,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 25008, 0, 262120
                    )

                    // Closing runs in reverse order of opening: node first, then group. Swapping
                    // these would leave the composer's groups unbalanced.
                    composer.endNode()
                    composer.endReplaceGroup()
                }

                // Reached only when not loading, because the loading case with both values null
                // was already taken by the first branch.
                dictionary == null && info == null -> {

                    composer.startReplaceGroup(121429094)

                    val modifier = z.c_2.u(
                        contentWidth(
                            0f, 3,
                            z.c_2.y(z.r1_2.d(Modifier, 1.0f), 0f, Dimensions.extraSmall, 0f, 0f, 13)
                        ),
                        Dimensions.large
                    )

                    val policy = z.t_2.a(z.i_2.b, centered, composer, 48)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = k1.a_2.c(modifier, composer)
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

                    // The title text, error text and retry button are all emitted inside the
                    // single node opened above.
                    t0.h0_2.a(
                        localized("offline"), null, Palette.primaryText, TextSizes.title, a3.y_2.o,
                        0L, null, h3.k_2(3), 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 261034
                    )

                    val errorText = localized("progress_failed")
                    t0.h0_2.a(
                        errorText, z.c_2.y(Modifier, 0f, Dimensions.small, 0f, Dimensions.medium, 5),
                        Palette.secondaryText, TextSizes.body, null, 0L, null, h3.k_2(3), 0L, 0,
                        false, 0, 0, null, null, composer, 25008, 0, 261096
                    )

                    // The retry button fires onClick, not onRetry.
                    IconTextButton(AppIcons.retry, localized("retry"), onClick, 0L, false, 0.0f, null, composer, 6, 120)

                    composer.endNode()
                    composer.endReplaceGroup()
                }

                // Here dictionary is non-null, because the previous branch took the case where
                // both are null and info is null in this one, so the !! below cannot throw.
                info == null && list == null -> {

                    composer.startReplaceGroup(122043948)

                    val words =
                        dictionary!!.list

                    // ReportEmptyContent is wrapped under a fixed key and passed as a slot; it
                    // receives the whole dictionary, not just its list.
                    WordList(
                        words,
                        onRetry,
                        e1.n_2.c(
                            1119064792,
                            ReportEmptyContent(dictionary),
                            composer
                        ),
                        composer,
                        384
                    )

                    composer.endReplaceGroup()
                }

                else -> {

                    // Catches every state with a non-null error, and states where both progress
                    // and a list are set; dictionary may be null here. The error itself is not
                    // passed on.
                    composer.startReplaceGroup(558129693)

                    LoadingOrEmpty(
                        dictionary,
                        composer,
                        0
                    )

                    composer.endReplaceGroup()
                }
            }
        }

        return Unit
    }
}
