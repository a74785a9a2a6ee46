/*
 * Runs a batch of tasks through e.a, passing the same flag for each, and blocks until every one
 * has finished. If any task threw, one recorded failure is rethrown to the caller. Failures are
 * written to a_5 with no lock, so when several tasks fail only one of their errors is kept.
 */
package com.bytedance.pangle.a;

import com.bytedance.pangle.e.e;

import java.util.concurrent.CountDownLatch;

public class a
{
    private final CountDownLatch b;
    Throwable a_5;
    
    private a(final boolean flag, final a_2[] array) {
        // The latch counts one per task; with an empty array await returns at once and nothing is
        // thrown.
        this.b = new CountDownLatch(array.length);
        for (final a_2 task : array) {
            e.a(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.a();
                    }
                    catch (Throwable error) {
                        a.this.a_5 = error;
                    }
                    // Counting down after the catch releases the wait even when the task failed.
                    a.this.b.countDown();
                }
            }, flag);
        }
    }
    
    // Waits for all tasks and rethrows the last recorded failure.
    private void a() throws Throwable {
        try {
            this.b.await();
        }
        catch (InterruptedException ex) {
            // An interrupt while waiting becomes an unchecked exception.
            throw new RuntimeException(ex);
        }
        final Throwable error = this.a_5;
        if (error != null) {
            throw error;
        }
    }
    
    public static void a(final boolean flag, final a_2... array) throws Throwable {
        new a(flag, array).a();
    }
    
    public interface a_2
    {
        void a() throws Throwable;
    }
}
