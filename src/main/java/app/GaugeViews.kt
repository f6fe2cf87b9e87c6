@file:JvmName("GaugeViewsKt")

package app

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ui.AppTheme

/** A ring filled to [value] (0..1) around [number]. */
@Composable
fun Gauge(value: Float, number: Int) {
    Box(contentAlignment = Alignment.Center) {
        CircularProgressIndicator(progress = { value.coerceIn(0f, 1f) }, color = AppTheme.ink)
        Text(number.toString(), color = AppTheme.ink)
    }
}
