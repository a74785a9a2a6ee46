// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.OnCompleteListener), not served.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
