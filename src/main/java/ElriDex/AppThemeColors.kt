/*
 * Holds one complete colour palette for a Compose UI as a data class, then adds a layer of
 * read-only role names that screens read instead of the base roles. Each name in the body is a
 * getter that returns one constructor colour, so many names can share a single stored value.
 * Changing that stored value, for example through copy(), changes every name that reads it. The
 * names store nothing and keep no state of their own, so no call order matters.
 */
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
) {
    // Role names under which screens read the palette.
    val surface: Color get() = backgroundSurface
    // These names are getters declared in the class body, not constructor properties, so equals,
    // hashCode, toString, copy() and the componentN functions ignore them. They are read fresh
    // each time. For example, copy(backgroundBase = c) makes background, bkg and chartBackground
    // all return c, with no separate update.
    val background: Color get() = backgroundBase
    // primary and buttonBackground both return buttonPrimaryActive, so they cannot differ. Their
    // disabled form is disabledPrimary, which returns buttonPrimaryInactive.
    val primary: Color get() = buttonPrimaryActive
    val iconTint: Color get() = iconPrimaryActive
    val iconPrimary: Color get() = iconPrimaryActive
    val accent: Color get() = iconPrimaryAccent
    val text: Color get() = textPrimary
    val border: Color get() = strokeActive
    val secondary: Color get() = buttonSecondaryActive
    // onSurface, text, textColor, textActive, titleText, timerTextDefault and timerText all return
    // textPrimary. Giving any one of them its own colour means changing its getter, not the
    // palette.
    val onSurface: Color get() = textPrimary
    val iconSecondary: Color get() = iconSecondaryActive
    val iconBackground: Color get() = backgroundSecondarySurface
    val success: Color get() = textPositive
    // icon, iconTint, iconPrimary and toolbarIcon are four names for iconPrimaryActive.
    // iconDisabled returns its inactive partner, iconPrimaryInactive.
    val icon: Color get() = iconPrimaryActive
    val backgroundSecondary: Color get() = backgroundSecondarySurface
    val onPrimary: Color get() = textButtonPrimary
    // error, negative and labelError return the text role textNegative. errorBackground and
    // borderError return different roles, backgroundNegative and strokeNegative, so an error fill,
    // text and border can each differ.
    val error: Color get() = textNegative
    val divider: Color get() = strokeDivider
    val cardBackground: Color get() = backgroundSurface
    val toolbarButtonBackground: Color get() = backgroundSecondarySurface
    val textColor: Color get() = textPrimary
    val secondaryText: Color get() = textSecondary
    val panelBackground: Color get() = backgroundSurface
    val negative: Color get() = textNegative
    val disabledOnSurface: Color get() = textInactive
    val buttonBackground: Color get() = buttonPrimaryActive
    val textActive: Color get() = textPrimary
    val secondaryIcon: Color get() = iconSecondaryActive
    val progressIndicator: Color get() = controlActive
    val positive: Color get() = textPositive
    // outline, border, outlineBorder, borderDefault and timerStrokeDefault all return
    // strokeActive. outlineBorderDisabled and unwatchedRing return strokeInactive.
    val outline: Color get() = strokeActive
    val onAccent: Color get() = textButtonPrimary
    val lighterText: Color get() = textSecondary
    val highlight: Color get() = backgroundHighlight
    // green returns a chart role, not a background or text role, and easyLevel returns the same
    // chartGreen.
    val green: Color get() = chartGreen
    val containerBackground: Color get() = backgroundSecondarySurface
    val outlineBorder: Color get() = strokeActive
    val outlineBorderDisabled: Color get() = strokeInactive
    // badgeBackground returns backgroundAccentNegative, while badge returns
    // backgroundAccentSecondary, so the two badge names can give different colours.
    val badgeBackground: Color get() = backgroundAccentNegative
    val bkg: Color get() = backgroundBase
    val subtitleColor: Color get() = textSecondary
    val toolbarIcon: Color get() = iconPrimaryActive
    val badge: Color get() = backgroundAccentSecondary
    val textDisabled: Color get() = textInactive
    val inputBackground: Color get() = backgroundSecondarySurface
    val infoIconTint: Color get() = iconSecondaryActive
    val chartBackground: Color get() = backgroundBase
    val iconDisabled: Color get() = iconPrimaryInactive
    val borderAccent: Color get() = strokeAccent
    val borderDefault: Color get() = strokeActive
    val buttonText: Color get() = textButtonPrimary
    val accentSecondary: Color get() = backgroundAccentSecondary
    val disabledPrimary: Color get() = buttonPrimaryInactive
    val disabledOnPrimary: Color get() = textButtonInactive
    val disabledSecondary: Color get() = buttonSecondaryInactive
    // disabledSurface returns a button role, buttonNeutralInactive, not a background role.
    val disabledSurface: Color get() = buttonNeutralInactive
    val menuItemBackground: Color get() = backgroundSurface
    val dividerColor: Color get() = strokeDivider
    val errorBackground: Color get() = backgroundNegative
    val gearsColor: Color get() = iconSecondaryActive
    val listItemBackground: Color get() = backgroundSurface
    val surfaceSelected: Color get() = backgroundHighlight
    val titleText: Color get() = textPrimary
    val unwatchedRing: Color get() = strokeInactive
    val labelFocused: Color get() = textAccent
    val labelUnfocused: Color get() = textSecondary
    val labelError: Color get() = textNegative

    // Roles read by the lottery, timer and asset-tab screens.
    val overlay: Color get() = opacityBase
    // OverlayBackground, with a capital first letter, is a separate property from overlay, but
    // both return opacityBase. No name in this class returns opacityBaseInverted.
    val OverlayBackground: Color get() = opacityBase
    val surfaceColor: Color get() = backgroundSurface
    // The win surface returns backgroundAccentPositive, an accent fill, rather than the plain
    // backgroundPositive.
    val winSurfaceColor: Color get() = backgroundAccentPositive
    val secondaryTextColor: Color get() = textSecondary
    val timerStrokeDefault: Color get() = strokeActive
    val timerStrokeDraw: Color get() = strokeAccent
    val timerTextDefault: Color get() = textPrimary
    val timerTextDraw: Color get() = textAccent
    val timerText: Color get() = textPrimary
    // grey returns the text role textInactive, as do textDisabled, disabledOnSurface and tertiary,
    // so it changes with the inactive text colour and not with any chart colour.
    val grey: Color get() = textInactive
    // ftt and drt read two different chart roles, so a palette can give them separate colours.
    val ftt: Color get() = chartBlue
    val drt: Color get() = chartViolet
    // backgroundTertiary, highlight and surfaceSelected all return backgroundHighlight.
    val backgroundTertiary: Color get() = backgroundHighlight

    // Roles read by the market benefit card and the cashback history row.
    val easyLevel: Color get() = chartGreen
    // The three level names map in order easy, medium, advanced to chartGreen, chartOrange and
    // chartRed.
    val mediumLevel: Color get() = chartOrange
    val advancedLevel: Color get() = chartRed
    val infoIcon: Color get() = iconSecondaryActive
    // tagText returns textButtonPrimary, the same colour as onPrimary, onAccent and buttonText.
    val tagText: Color get() = textButtonPrimary
    val typeTagBackground: Color get() = backgroundAccentSecondary
    val tertiary: Color get() = textInactive

    // Roles read by the increased-profit banners, the market balance button and the real-balance row.
    val backgroundPrimary: Color get() = backgroundSurface
    val borderError: Color get() = strokeNegative
    val arrowTint: Color get() = iconSecondaryActive
    // winColor and lossColor read icon roles, while success and positive read textPositive. A
    // palette whose iconPositive and textPositive differ therefore shows two different positive
    // colours.
    val winColor: Color get() = iconPositive
    val lossColor: Color get() = iconNegative
    // buttonIcon returns iconButtonSecondary, not iconButtonPrimary.
    val buttonIcon: Color get() = iconButtonSecondary
}
