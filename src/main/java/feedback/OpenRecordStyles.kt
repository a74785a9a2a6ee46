package feedback

import app.text.TextSpan

/*
 * The text styles of an open record's lines (see common.applyStyle): the statement, the days left,
 * the due-today line and the expired line. Like the goods lists' styles they draw every space at
 * half width, so a count and its unit sit close together ("3 days left"); the line colours are set
 * on the views themselves.
 */
@JvmField
val fallbackColor: (Int) -> TextSpan? = app.image2.TextStyles.HALF_SPACES

@JvmField
val notifyColor: (Int) -> TextSpan? = app.image2.TextStyles.HALF_SPACES

@JvmField
val warnColor: (Int) -> TextSpan? = app.image2.TextStyles.HALF_SPACES

@JvmField
val expiredColor: (Int) -> TextSpan? = app.image2.TextStyles.HALF_SPACES
