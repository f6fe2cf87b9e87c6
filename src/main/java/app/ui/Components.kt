package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

// Small shared views that Java callers name as ComponentsKt.x.

/** [text] that fades in while [show] and out when it turns false. */
@Composable
fun animatedIconSwap(show: Boolean, text: String, modifier: Modifier) {
    AnimatedVisibility(show, modifier, enter = fadeIn(standardSpec()), exit = fadeOut(standardSpec())) {
        Text(text, color = AppTheme.inkColor, fontSize = TextSizes.body)
    }
}

/** Body text that appears [delayMillis] after it enters. */
@Composable
fun bodyText(text: String, delayMillis: Long) {
    val shown = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        delay(delayMillis)
        shown.value = true
    }
    AnimatedVisibility(shown.value, enter = fadeIn(standardSpec())) { Text(text, color = AppTheme.textColor, fontSize = TextSizes.body) }
}
