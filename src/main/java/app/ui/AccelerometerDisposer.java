package app.ui;

import android.hardware.SensorManager;

/** Unregisters the accelerometer listener when disposed (LambdaDispatch's kind 4; ChainedAction's kind 2, moved here). */
public final class AccelerometerDisposer implements androidx.compose.runtime.DisposableEffectResult {
    public final Object owner;
    public final Object target;

    public AccelerometerDisposer(Object owner, Object target) {
        this.owner = owner;
        this.target = target;
    }

    @Override // w0.f0_2
    public final void dispose() {
        Object target = this.target;
        Object owner = this.owner;
        SensorManager sensorManager = (SensorManager) owner;
        // A null SensorManager is accepted, and the dispose then does nothing.
        if (sensorManager != null) {
            sensorManager.unregisterListener((AccelerometerListener) target);
        }
    }
}
