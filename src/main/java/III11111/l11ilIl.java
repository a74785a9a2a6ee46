package III11111;

/**
 * The app's color helper, called under this obfuscated name by the preview's background fade.
 */
public final class l11ilIl {
    private l11ilIl() {
    }

    /**
     * Returns color with its alpha set to the given fraction of full opacity. For example, opaque
     * black (-16777216) with 0.5f gives 0x80000000.
     */
    public static int iIi1I11l(int color, float alpha) {
        // alpha must be in 0..1; larger values overflow the top byte after the shift.
        return (color & 0x00FFFFFF) | (Math.round(alpha * 255f) << 24);
    }
}
