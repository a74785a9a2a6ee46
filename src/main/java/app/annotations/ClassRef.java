package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime annotation that refers to a class, with a null-safety flag.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassRef {
    /**
     * Class the annotated element refers to; nullSafe defaults to true when omitted.
     */
    Class value();
    boolean nullSafe() default true;
}
