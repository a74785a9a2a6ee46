package com.telbevo.remember.start;

import com.telbevo.remember.TestSupport;

import org.junit.runner.Description;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.RunNotifier;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start command: starts the backend stand-in on a free local port, points the app at it
 * and runs the app under Robolectric as a phone starts it (see {@link StartRun}).
 */
public final class StartApp {
    public static void main(String[] args) throws Exception {
        String url = TestSupport.startBackend().baseUrl();
        System.out.println("[start] backend stand-in at " + url);
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        final boolean[] failed = {false};
        RunNotifier notifier = new RunNotifier();
        notifier.addListener(new RunListener() {
            @Override
            public void testFailure(Failure failure) {
                failed[0] = true;
                System.out.println("[start] failed: " + failure.getMessage());
                failure.getException().printStackTrace(System.out);
            }

            @Override
            public void testFinished(Description description) {
                System.out.println("[start] finished " + description.getMethodName());
            }
        });
        new RobolectricTestRunner(StartRun.class).run(notifier);
        // Robolectric leaves a non-daemon main thread behind.
        System.exit(failed[0] ? 1 : 0);
    }
}
