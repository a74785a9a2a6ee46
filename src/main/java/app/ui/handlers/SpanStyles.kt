package app.ui.handlers

import app.text.TextSpan

/**
 * The item detail screen's text styles (for TextStyles.styled): counts, day counts and opening
 * reminders all draw their spaces at half width.
 */
object SpanStyles {
    /**
     * All seven share one half-width function; to restyle one kind, give that field its own
     * function.
     */
    @JvmField val REMAIN_COUNT: (Int) -> TextSpan? = app.image2.TextStyles.HALF_SPACES
    @JvmField val USED_COUNT: (Int) -> TextSpan? = app.image2.TextStyles.HALF_SPACES
    @JvmField val DAYS_LEFT: (Int) -> TextSpan? = app.image2.TextStyles.HALF_SPACES
    @JvmField val TODAY: (Int) -> TextSpan? = app.image2.TextStyles.HALF_SPACES
    @JvmField val DAYS_EXPIRED: (Int) -> TextSpan? = app.image2.TextStyles.HALF_SPACES
    @JvmField val OPEN_COUNT: (Int) -> TextSpan? = app.image2.TextStyles.HALF_SPACES
    @JvmField val OPEN_REMIND: (Int) -> TextSpan? = app.image2.TextStyles.HALF_SPACES
}

/** The goods detail screen's text styles: the expiry line (DEFAULT) and the after-opening line (ACCENT). */
object TextStyles {
    /**
     * This object shares its name with app.image2.TextStyles and app.util.TextStyles, so the
     * right-hand side is named in full.
     */
    @JvmField val DEFAULT: (Int) -> TextSpan? = app.image2.TextStyles.HALF_SPACES
    @JvmField val ACCENT: (Int) -> TextSpan? = app.image2.TextStyles.HALF_SPACES
}
