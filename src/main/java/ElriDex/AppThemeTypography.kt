package ElriDex

import androidx.compose.ui.text.TextStyle

/**
 * All 17 styles are required with no defaults, so a new field breaks every constructor call.
 * Equality compares every style.
 */
data class AppThemeTypography(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
    val paragraph1: TextStyle,
    val paragraph2: TextStyle,
    val paragraphMedium1: TextStyle,
    val paragraphMedium2: TextStyle,
    val caption1: TextStyle,
    val caption2: TextStyle,
    val captionMedium1: TextStyle,
    val captionMedium2: TextStyle,
    val buttonL: TextStyle,
    val buttonM: TextStyle,
    val buttonS: TextStyle,
    val buttonXs: TextStyle,
)
