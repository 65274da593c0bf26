/*
 * Holds a text-style scale in which seventeen base TextStyle values come through the constructor
 * and every other property is a getter returning one of them. Many screen-facing names therefore
 * share one style, and changing a base style changes every alias mapped to it.
 */
package ElriDex

import androidx.compose.ui.text.TextStyle

/**
 * Being a data class, equals, hashCode and copy cover only the constructor properties, so copy(h4
 * = x) also moves every alias that reads h4.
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
) {
    // Style names under which screens read the type scale.
    val body: TextStyle get() = paragraph1
    val title: TextStyle get() = h4
    val caption: TextStyle get() = caption1
    val label: TextStyle get() = captionMedium1
    val bodyMedium: TextStyle get() = paragraphMedium1
    val titleMedium: TextStyle get() = h5
    val labelSmall: TextStyle get() = caption2
    val headline: TextStyle get() = h3
    val heading: TextStyle get() = h4
    /**
     * title, heading, header and balance all resolve to h4, so screens using them can't be styled
     * apart.
     */
    val header: TextStyle get() = h4
    val captionSmall: TextStyle get() = caption2
    val button: TextStyle get() = buttonM
    val bodySmall: TextStyle get() = paragraph2
    val balance: TextStyle get() = h4
    val text: TextStyle get() = paragraph2
    val titleStyle: TextStyle get() = h5
    val subtitleStyle: TextStyle get() = paragraph2
    val timer: TextStyle get() = captionMedium1
    val primaryValueNegative: TextStyle get() = h5
    val large: TextStyle get() = buttonL
    val medium: TextStyle get() = buttonM
    val small: TextStyle get() = buttonS
    val extraSmall: TextStyle get() = buttonXs
    val menuItem: TextStyle get() = h5
    val subtitle: TextStyle get() = paragraph2

    // Styles read by the prize, lottery and timer screens.
    val bodyAccent: TextStyle get() = paragraphMedium1
    val TitleSmall: TextStyle get() = h5
    val smallTextStyle: TextStyle get() = caption1
    val mainTextStyle: TextStyle get() = paragraph1
    val timerStatus: TextStyle get() = caption1
    val timerValue: TextStyle get() = h4

    // Names read by the increased-profit banners and the market screens.
    val bodyRegular: TextStyle get() = paragraph1
    val headlineMedium: TextStyle get() = h3
    /**
     * titleLarge is the only alias reaching h2, and h1 has none.
     */
    val titleLarge: TextStyle get() = h2
    /**
     * TitleSmall already compiles to a getter named getTitleSmall, so this getter takes another
     * JVM name to avoid a clash; Kotlin callers still write titleSmall.
     */
    @get:JvmName("titleSmallStyle")
    val titleSmall: TextStyle get() = h5
    val labelMedium: TextStyle get() = captionMedium1
}
