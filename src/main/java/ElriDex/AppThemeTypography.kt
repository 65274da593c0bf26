package ElriDex

import text.TextStyle2

/**
 * All 17 styles are required with no defaults, so a new field breaks every constructor call.
 * Equality compares every style.
 */
data class AppThemeTypography(
    val h1: TextStyle2,
    val h2: TextStyle2,
    val h3: TextStyle2,
    val h4: TextStyle2,
    val h5: TextStyle2,
    val paragraph1: TextStyle2,
    val paragraph2: TextStyle2,
    val paragraphMedium1: TextStyle2,
    val paragraphMedium2: TextStyle2,
    val caption1: TextStyle2,
    val caption2: TextStyle2,
    val captionMedium1: TextStyle2,
    val captionMedium2: TextStyle2,
    val buttonL: TextStyle2,
    val buttonM: TextStyle2,
    val buttonS: TextStyle2,
    val buttonXs: TextStyle2,
)
