/*
 * Gson type token that records the generic type ArrayList<String>, so JSON can be deserialized
 * into a list of strings.
 */
package app.ui.handlers;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
