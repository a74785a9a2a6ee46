package app.util2

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonFactory {
    /**
     * Each call builds a new default Gson.
     */
    @JvmField
    val DEFAULT: () -> Gson = {
        GsonBuilder().create()
    }
}
