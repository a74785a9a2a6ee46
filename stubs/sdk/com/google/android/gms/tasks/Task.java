// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.Task), which is not served:
// only what the ML Kit stand-in returns and the app calls. A task here is created complete.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class Task<T> {
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        if (exception == null) executor.execute(() -> listener.onSuccess(result));
        return this;
    }

    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        if (exception != null) executor.execute(() -> listener.onFailure(exception));
        return this;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public Task<T> addOnCompleteListener(OnCompleteListener listener) {
        // Runs the listener at once on this thread, unlike Play services, which posts it to the
        // main thread.
        listener.onComplete(this);
        return this;
    }
}
