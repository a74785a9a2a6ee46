package json

import app.util2.GsonFactory
import com.google.gson.Gson

/** The Gson the preview screens write their transition data with (GsonFactory's default). */
object JsonProvider {
    /**
     * Returns GsonFactory's default configuration on every call.
     */
    @JvmStatic
    fun getInstance(): Gson = GsonFactory.DEFAULT()
}
