package app.coroutine

/** A suspended coroutine to resume (ViewActionHandler kind 17 resumes the one awaitClose2 parks). */
typealias ContinuationHandle = kotlin.coroutines.Continuation<Any?>
