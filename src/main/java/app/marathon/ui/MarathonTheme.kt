package app.marathon.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import compose.ext.horizontalGradient
import ElriDex.AppTheme
import ElriDex.AppThemeColors
import ElriDex.AppThemeDimens
import ElriDex.AppThemeShapes
import ElriDex.AppThemeTypography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

// The marathon screen's theme values (header, sprint cards), over the app palette, shapes and sizes.

/** Banner corners of the marathon header. */
val AppThemeShapes.banner: Shape get() = card

/** Behind the header image while it loads. */
val AppThemeColors.headerBackground: Color get() = backgroundSurface

/** The colour the text area's gradient fades into. */
val AppThemeColors.headerGradient: Color get() = backgroundBase

/** Gradient of the "joined" tag. */
val AppThemeColors.labelJoinedStart: Color get() = backgroundPositive
val AppThemeColors.labelJoinedEnd: Color get() = backgroundAccentPositive

/** Start of the "not joined" and timer tags. */
val AppThemeColors.labelNeutralStart: Color get() = backgroundSecondarySurface
val AppThemeColors.labelNotJoinedEnd: Color get() = backgroundHighlight
val AppThemeColors.timerEnd: Color get() = backgroundAccentSecondary

/** Sprint cards: side inset of the pager pages, gap of the progress bar, prize text. */
val AppThemeDimens.large: Dp get() = sectionSpacing
val AppThemeDimens.progressGap: Dp get() = extraSmall

/** Space below the leaderboard rows of the main marathon screen. */
val AppThemeDimens.listBottom: Dp get() = itemDefault

val AppThemeShapes.progressBar: Shape get() = circle
val AppThemeTypography.bodyStrong: TextStyle get() = bodyMedium

/** Sprint cards: icon tints, prize text, progress track and the phase chip backgrounds. */
val AppThemeColors.flagTint: Color get() = iconPrimaryAccent
val AppThemeColors.medalTint: Color get() = iconWarning
val AppThemeColors.prizeText: Color get() = textAccent
val AppThemeColors.progressTrack: Color get() = backgroundSecondarySurface
val AppThemeColors.primaryLight: Color get() = backgroundAccentPositive
val AppThemeColors.secondaryLight: Color get() = backgroundSecondarySurface

/** The header's tag with a left-to-right gradient from [startColor] to [endColor]. */
@Composable
fun TagView(text: String, startColor: Color, endColor: Color, modifier: Modifier = Modifier) {
    Text(
        text = text.uppercase(),
        modifier = modifier
            .clip(AppTheme.shapes.medium)
            .background(horizontalGradient(startColor, endColor))
            .padding(horizontal = AppTheme.spacing.paddingHorizontal, vertical = AppTheme.spacing.paddingVertical),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.labelSmall,
    )
}
