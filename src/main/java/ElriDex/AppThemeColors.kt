package ElriDex

import androidx.compose.ui.graphics.Color

/**
 * Every colour role is a required constructor parameter with no default, so each palette built
 * from this class must name all of them, and adding a role breaks every existing construction
 * until it is supplied. As a data class, a variant palette can be made with copy() changing only a
 * few roles, and two palettes are equal only when every role matches. The opacity entries are
 * Color as well, so they are passed around like any other colour rather than as a bare
 * number.
 */
data class AppThemeColors(
    // Фон
    val backgroundBase: Color,
    val backgroundSurface: Color,
    val backgroundSecondarySurface: Color,
    val backgroundHighlight: Color,
    val backgroundInverted: Color,
    val backgroundAccentSecondary: Color,
    val backgroundAccentPositive: Color,
    val backgroundAccentNegative: Color,
    val backgroundPositive: Color,
    val backgroundWarning: Color,
    val backgroundNegative: Color,

    // Конторны/Разделители/Границы
    val strokeDivider: Color,
    val strokeActive: Color,
    val strokeSecondaryActive: Color,
    val strokeHighlight: Color,
    val strokeInactive: Color,
    val strokeAccent: Color,
    val strokeAccentColor: Color,
    val strokeAccentSecondary: Color,
    val strokePositive: Color,
    val strokeWarning: Color,
    val strokeNegative: Color,

    // Цвета текстов
    val textPrimary: Color,
    val textSecondary: Color,
    val textInactive: Color,
    val textButtonPrimary: Color,
    val textButtonInactive: Color,
    val textButtonSecondary: Color,
    val textInverted: Color,
    val textAccent: Color,
    val textPositive: Color,
    val textWarning: Color,
    val textNegative: Color,
    val textLink: Color,

    // Иконки
    val iconPrimaryActive: Color,
    val iconPrimaryHighlight: Color,
    val iconPrimaryInactive: Color,
    val iconSecondaryActive: Color,
    val iconSecondaryHighlight: Color,
    val iconSecondaryInactive: Color,
    val iconInverted: Color,
    val iconButtonPrimary: Color,
    val iconButtonInactive: Color,
    val iconButtonSecondary: Color,
    val iconPrimaryAccent: Color,
    val iconSecondaryAccent: Color,
    val iconPositive: Color,
    val iconWarning: Color,
    val iconNegative: Color,

    // Кнопки
    val buttonPrimaryActive: Color,
    val buttonPrimaryHighlight: Color,
    val buttonPrimaryInactive: Color,
    val buttonSecondaryActive: Color,
    val buttonSecondaryHighlight: Color,
    val buttonSecondaryInactive: Color,
    val buttonPositiveActive: Color,
    val buttonPositiveHighlight: Color,
    val buttonPositiveInactive: Color,
    val buttonNegativeActive: Color,
    val buttonNegativeHighlight: Color,
    val buttonNegativeInactive: Color,
    val buttonNeutralActive: Color,
    val buttonNeutralHighlight: Color,
    val buttonNeutralInactive: Color,
    val buttonInverted: Color,

    // Управляющие элементы
    val controlActive: Color,
    val controlHighlight: Color,
    val controlInactive: Color,

    // График
    val chartRed: Color,
    val chartOrange: Color,
    val chartYellow: Color,
    val chartGreen: Color,
    val chartCyan: Color,
    val chartBlue: Color,
    val chartViolet: Color,
    val chartPink: Color,

    // Opacity
    val opacityBase: Color,
    val opacityBaseInverted: Color
)
