/*
 * Lays out a full-width column for an AnimatedVisibilityScope: a divider, then an inner column
 * holding the plugin setup entry, a label that animates in only for ChatGPT set to the "own" way
 * without its plugin, the others row, and the caller's content slot, which shows while enabled is
 * true.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AiSettings.getEnabledPlugins
import app.ui.AiSettings.getWay
import app.ui.AppTheme.contentArrangement as itemsArrangement
import app.ui.Dimensions.sectionSpacing
import app.ui.collapseExit as sectionExit
import app.ui.expandEnter as sectionEnter
import w0.*

class AnimatedVisibilityContent4(
    private val provider: String,
    private val onSetup: () -> Unit,
    private val enabled: Boolean,
    private val onSelect: () -> Unit,
    private val label: String,
    private val callback: p8.j_2,
    private val intSource: w0.u0_2,
    private val lambda: @Composable () -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(sectionSpacing)
        ) {
            orDivider()
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = itemsArrangement
            ) {
                // True only when provider is exactly "ChatGPT" and its plugin is enabled; the
                // comparison is case-sensitive.
                pluginSetup(
                    provider == "ChatGPT" && getEnabledPlugins().contains("ChatGPT"),
                    onSetup
                )
                // Never true together with the plugin case above, since this needs the ChatGPT
                // plugin to be absent.
                val showOwnSetup = provider == "ChatGPT" &&
                    getWay() == "own" &&
                    !getEnabledPlugins().contains("ChatGPT")
                AnimatedVisibility(
                    visible = showOwnSetup,
                    enter = sectionEnter(),
                    exit = sectionExit()
                ) {
                    BasicText(label)
                }
                othersRow(enabled, onSelect)
                // The caller's lambda follows the same enabled flag given to othersRow, using the
                // label's transitions.
                AnimatedVisibility(
                    visible = enabled,
                    enter = sectionEnter(),
                    exit = sectionExit()
                ) {
                    lambda()
                }
            }
        }
    }
}
