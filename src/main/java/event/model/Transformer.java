package event.model;

/**
 * Maps an object to another one.
 */
@SuppressWarnings({ "SpellCheckingInspection", "unused" })
public interface Transformer {
    // The interface itself imposes no rule on null or types.
    Object apply(Object t);
}
