/*
 * Holds one shared ApiClientHolder built on GsonFactory's default Gson instance.
 */
package app.util2;

import app.result.ApiClientHolder;

public abstract class Defaults {
    public static final ApiClientHolder apiClient =
            new ApiClientHolder<>(GsonFactory.INSTANCE.getDEFAULT());
}
