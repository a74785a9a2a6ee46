package app.defaults;

/**
 * The fields Defaults.defaultState starts with: texts, an image url, a count text, a time span and
 * a selection flag.
 */
public final class DefaultState {
    public String title;
    public String subtitle;
    public String imageUrl;
    public String description;
    public String countText_2;
    /**
     * Boxed Long: null means unset, unlike selected, which starts false.
     */
    public Long startTime;
    public Long endTime;
    public boolean selected;
}
