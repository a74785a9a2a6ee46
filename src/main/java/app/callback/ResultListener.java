package app.callback;

import kotlin.jvm.functions.Function2;

/** A coroutine body or callback that takes two values (the scope and the continuation). */
public interface ResultListener extends Function2<Object, Object, Object> {
}
