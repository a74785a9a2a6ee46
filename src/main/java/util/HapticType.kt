package util

/** The touch-feedback vibrations (timings, amplitudes, fallback timings) under the name the click handlers use. */
typealias HapticType = app.util2.HapticEffect
