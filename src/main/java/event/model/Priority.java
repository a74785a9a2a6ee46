package event.model;

/**
 * Priority levels of an {@link Event}.
 */
public enum Priority {
  /**
   * Declaration order fixes ordinal values, so reordering changes them.
   */
  DEFAULT, VERY_LOW, HIGHEST;
}
