package Callbacks;

import kotlin.jvm.functions.Function2;

/** A callback that gets two values (a result and where it came from) and returns a value. */
public interface ResultListener extends Function2<Object, Object, Object> {
}
