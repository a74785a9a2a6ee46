// Stand-in for AndroidAutoSize (me.jessyan:autosize, not available here): the adaptation settings
// the app sets (screen width in px, design width in dp, adapt on width).
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    /**
     * Zero until set, and zero skips adaptation; the library measures the screen itself.
     */
    private int screenWidth;
    private int designWidthInDp = 360;
    private boolean baseOnWidth = true;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    public boolean isBaseOnWidth() {
        return baseOnWidth;
    }
}
