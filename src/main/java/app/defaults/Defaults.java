/*
 * Builds one shared DefaultState at class load: title, subtitle, image, description and time
 * fields null, count text "0", not selected.
 */
package app.defaults;

public abstract class Defaults {
    public static final DefaultState defaultState;

    static {
        DefaultState state = new DefaultState();
        state.title = null;
        state.subtitle = null;
        state.imageUrl = null;
        state.description = null;
        state.countText_2 = "0";
        state.startTime = null;
        state.endTime = null;
        state.selected = false;
        defaultState = state;
    }
}
