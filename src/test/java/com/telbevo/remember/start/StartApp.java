package com.telbevo.remember.start;

import org.junit.runner.Description;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.RunNotifier;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start command: starts the backend stand-in on a free local port (when its class is on
 * the class path), points the app at it and runs the app under Robolectric as a phone starts it
 * (see {@link StartRun}).
 */
public final class StartApp {
    /** The stand-in's class and the system property the app reads its backend address from. */
    static final String BACKEND_CLASS = "backend.BackendServer";
    static final String BACKEND_PROPERTY = "remember.backend";

    public static void main(String[] args) throws Exception {
        String url = startBackend();
        if (url == null) {
            System.out.println("[start] backend stand-in not found: requests fail as offline");
        } else {
            System.out.println("[start] backend stand-in at " + url);
        }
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

    /** Starts the stand-in in this process on a free port; returns its base URL, or null without it. */
    static String startBackend() throws Exception {
        Class<?> server;
        try {
            server = Class.forName(BACKEND_CLASS);
        } catch (ClassNotFoundException e) {
            return null;
        }
        Object running = server.getMethod("start", int.class).invoke(null, 0);
        String url = (String) server.getMethod("baseUrl").invoke(running);
        System.setProperty(BACKEND_PROPERTY, url);
        return url;
    }
}
