/*
 * Gson TypeToken capturing List of HistoryBatchUsedData, whose element type erasure would hide.
 */
package app.slide;

import com.telbevo.remember.data.HistoryBatchUsedData;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class HistoryBatchUsedListType extends TypeToken<List<? extends HistoryBatchUsedData>> {
}
