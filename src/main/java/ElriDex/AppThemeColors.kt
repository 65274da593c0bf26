package ElriDex

import graphics.ColorValue

/**
 * Every colour role is a required constructor parameter with no default, so each palette built
 * from this class must name all of them, and adding a role breaks every existing construction
 * until it is supplied. As a data class, a variant palette can be made with copy() changing only a
 * few roles, and two palettes are equal only when every role matches. The opacity entries are
 * ColorValue as well, so they are passed around like any other colour rather than as a bare
 * number.
 */
data class AppThemeColors(
    // Фон
    val backgroundBase: ColorValue,
    val backgroundSurface: ColorValue,
    val backgroundSecondarySurface: ColorValue,
    val backgroundHighlight: ColorValue,
    val backgroundInverted: ColorValue,
    val backgroundAccentSecondary: ColorValue,
    val backgroundAccentPositive: ColorValue,
    val backgroundAccentNegative: ColorValue,
    val backgroundPositive: ColorValue,
    val backgroundWarning: ColorValue,
    val backgroundNegative: ColorValue,

    // Конторны/Разделители/Границы
    val strokeDivider: ColorValue,
    val strokeActive: ColorValue,
    val strokeSecondaryActive: ColorValue,
    val strokeHighlight: ColorValue,
    val strokeInactive: ColorValue,
    val strokeAccent: ColorValue,
    val strokeAccentColor: ColorValue,
    val strokeAccentSecondary: ColorValue,
    val strokePositive: ColorValue,
    val strokeWarning: ColorValue,
    val strokeNegative: ColorValue,

    // Цвета текстов
    val textPrimary: ColorValue,
    val textSecondary: ColorValue,
    val textInactive: ColorValue,
    val textButtonPrimary: ColorValue,
    val textButtonInactive: ColorValue,
    val textButtonSecondary: ColorValue,
    val textInverted: ColorValue,
    val textAccent: ColorValue,
    val textPositive: ColorValue,
    val textWarning: ColorValue,
    val textNegative: ColorValue,
    val textLink: ColorValue,

    // Иконки
    val iconPrimaryActive: ColorValue,
    val iconPrimaryHighlight: ColorValue,
    val iconPrimaryInactive: ColorValue,
    val iconSecondaryActive: ColorValue,
    val iconSecondaryHighlight: ColorValue,
    val iconSecondaryInactive: ColorValue,
    val iconInverted: ColorValue,
    val iconButtonPrimary: ColorValue,
    val iconButtonInactive: ColorValue,
    val iconButtonSecondary: ColorValue,
    val iconPrimaryAccent: ColorValue,
    val iconSecondaryAccent: ColorValue,
    val iconPositive: ColorValue,
    val iconWarning: ColorValue,
    val iconNegative: ColorValue,

    // Кнопки
    val buttonPrimaryActive: ColorValue,
    val buttonPrimaryHighlight: ColorValue,
    val buttonPrimaryInactive: ColorValue,
    val buttonSecondaryActive: ColorValue,
    val buttonSecondaryHighlight: ColorValue,
    val buttonSecondaryInactive: ColorValue,
    val buttonPositiveActive: ColorValue,
    val buttonPositiveHighlight: ColorValue,
    val buttonPositiveInactive: ColorValue,
    val buttonNegativeActive: ColorValue,
    val buttonNegativeHighlight: ColorValue,
    val buttonNegativeInactive: ColorValue,
    val buttonNeutralActive: ColorValue,
    val buttonNeutralHighlight: ColorValue,
    val buttonNeutralInactive: ColorValue,
    val buttonInverted: ColorValue,

    // Управляющие элементы
    val controlActive: ColorValue,
    val controlHighlight: ColorValue,
    val controlInactive: ColorValue,

    // График
    val chartRed: ColorValue,
    val chartOrange: ColorValue,
    val chartYellow: ColorValue,
    val chartGreen: ColorValue,
    val chartCyan: ColorValue,
    val chartBlue: ColorValue,
    val chartViolet: ColorValue,
    val chartPink: ColorValue,

    // Opacity
    val opacityBase: ColorValue,
    val opacityBaseInverted: ColorValue
)
