package com.bumptech.glide

import android.util.Log

/** The app's debug log line (network failures, layout notes). */
object IlilIIi1_2 {
    @JvmStatic
    fun iIi1I11l(message: String) {
        // Debug level under the tag "Remember"; filter logcat by that tag.
        Log.d("Remember", message)
    }
}
