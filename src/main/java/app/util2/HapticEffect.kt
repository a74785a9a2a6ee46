package app.util2

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Short vibrations for touch feedback: a waveform with amplitudes where the device controls them,
 * else the plain timings.
 */
enum class HapticEffect(val timings: LongArray, val amplitudes: IntArray, val fallbackTimings: LongArray) {
    /**
     * Each pair is a 0 ms wait, then the pulse; amplitude 0 keeps the wait silent and 255 is the
     * strongest.
     */
    IMPACT_SOFT(longArrayOf(0, 12), intArrayOf(0, 60), longArrayOf(0, 8)),
    IMPACT_HEAVY(longArrayOf(0, 25), intArrayOf(0, 255), longArrayOf(0, 20));

    /** The plain timings, for devices without amplitude control. */
    val pattern: LongArray
        get() = fallbackTimings

    fun performHaptic(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Repeat index -1 means the pattern plays once.
        vibrator.vibrate(
            if (vibrator.hasAmplitudeControl()) VibrationEffect.createWaveform(timings, amplitudes, -1)
            else VibrationEffect.createWaveform(fallbackTimings, -1)
        )
    }
}
