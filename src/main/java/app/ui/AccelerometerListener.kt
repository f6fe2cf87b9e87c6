/*
 * Turns accelerometer readings into a tilt offset. The first reading seeds the shared reference,
 * and each later reading's difference from it is written to the Compose state, clamped to -1..1
 * per axis.
 */
package app.ui

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

class AccelerometerListener(
    val previousGravity: Ref.ObjectRef<Offset?>,
    val tilt: MutableState<Offset>,
) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        val values = event.values
        // Reading in units of standard gravity; the first reading is the reference.
        val gravity = Offset(values[0], values[1]) / 9.80665f
        val previous = previousGravity.element ?: run {
            previousGravity.element = gravity
            gravity
        }
        // Example: a reading 0.3 g past the reference on x gives x = 0.3, and 1.5 g past it gives
        // 1.
        val delta = gravity - previous
        tilt.value = Offset(
            x = delta.x.coerceIn(-1f, 1f),
            y = delta.y.coerceIn(-1f, 1f),
        )
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
