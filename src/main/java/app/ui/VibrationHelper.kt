/*
 * Plays a short haptic pattern for a HapticType on a given Vibrator and picks the effect and the
 * call by Android version. From API 29 it uses predefined effects, and below that fixed one-shot
 * or waveform timings. From API 33 the vibration is tagged with touch usage; otherwise it carries
 * the shared media audio attributes.
 */
package app.ui

import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationAttributes
import android.os.VibrationEffect
import android.os.Vibrator

object VibrationHelper {

    private val audioAttributes =
        AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

    /**
     * Exposes the single instance built once, so every caller shares the same audio attributes.
     */
    val attrs: AudioAttributes get() = audioAttributes

    fun vibrate(vibrator: Vibrator, loading : HapticType) {
        val effect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            VibrationEffect.createPredefined(
                when (loading) {
                    HapticType.CLICK -> VibrationEffect.EFFECT_TICK
                    HapticType.DOUBLE_CLICK -> VibrationEffect.EFFECT_CLICK
                    HapticType.TEXT_HANDLE_MOVE -> VibrationEffect.EFFECT_DOUBLE_CLICK
                    HapticType.VIRTUAL_KEY -> VibrationEffect.EFFECT_TICK
                    HapticType.LONG_PRESS -> VibrationEffect.EFFECT_HEAVY_CLICK
                }
            )
        } else {
            when (loading) {
                HapticType.CLICK -> VibrationEffect.createOneShot(30L, VibrationEffect.DEFAULT_AMPLITUDE)
                HapticType.DOUBLE_CLICK -> VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE)
                // Timings alternate off and on in ms: 0 off, 50 on, 70 off, 50 on; -1 plays the
                // pattern once without repeating.
                HapticType.TEXT_HANDLE_MOVE -> VibrationEffect.createWaveform(longArrayOf(0, 50, 70, 50), -1)
                HapticType.VIRTUAL_KEY -> VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE)
                HapticType.LONG_PRESS -> VibrationEffect.createWaveform(longArrayOf(0, 40, 50, 80), -1)
            }
        }
        // Choose the API method based on Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            vibrator.vibrate(effect, VibrationAttributes.createForUsage(VibrationAttributes.USAGE_TOUCH))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(effect, audioAttributes)
        }
    }
}
