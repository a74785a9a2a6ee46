package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime annotation that gives a name and optional alternate names.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface NameAlias {
    /**
     * Primary name; alternate defaults to an empty array, never null.
     */
    String value();
    String[] alternate() default {};
}
