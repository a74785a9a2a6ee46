package Callbacks;

/** A callback that gets two values (a result and where it came from) and returns a value. */
public interface ResultListener {
    Object invoke(Object first, Object second);
}
