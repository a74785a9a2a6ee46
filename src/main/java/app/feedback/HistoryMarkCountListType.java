/*
 * Captures the generic type List<? extends HistoryItemMarkCountData> so Gson can build that list
 * from JSON.
 */
package app.feedback;

import com.google.gson.reflect.TypeToken;

import com.telbevo.remember.data.HistoryItemMarkCountData;

import java.util.List;

public final class HistoryMarkCountListType extends TypeToken<List<? extends HistoryItemMarkCountData>> {
}
