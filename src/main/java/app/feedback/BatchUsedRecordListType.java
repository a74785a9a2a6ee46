package app.feedback;

import app.reflect.TypeHolder;

import com.telbevo.remember.data.HistoryBatchUsedData;

import java.util.List;

/**
 * Captures the generic list type at runtime; the shown code declares the same type argument as
 * BatchUsedDataListType.
 */
public final class BatchUsedRecordListType extends TypeHolder<List<? extends HistoryBatchUsedData>> {
}
