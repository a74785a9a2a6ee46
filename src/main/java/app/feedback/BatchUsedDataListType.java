package app.feedback;

import app.reflect.TypeHolder;

import com.telbevo.remember.data.HistoryBatchUsedData;

import java.util.List;

/**
 * Captures the generic list type at runtime, the same type argument as BatchUsedRecordListType.
 */
public final class BatchUsedDataListType extends TypeHolder<List<? extends HistoryBatchUsedData>> {
}
