/*
 * Captures the generic type List<? extends HistoryBatchUsedData> so Gson can build that list from
 * JSON.
 */
package app.feedback;

import com.google.gson.reflect.TypeToken;

import com.telbevo.remember.data.HistoryBatchUsedData;

import java.util.List;

public final class BatchUsedRecordListType extends TypeToken<List<? extends HistoryBatchUsedData>> {
}
