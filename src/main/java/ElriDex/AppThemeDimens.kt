package ElriDex

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Contains specific dimensions for standard components (e.g., toolbar height or button height)
 **/
data class AppThemeDimens(
  val border: Dp,
  val fadingEdgeAlpha: Float,
  val progressBarHeight: Dp,
  val progressStrokeL: Dp,
  val progressStrokeM: Dp,
  val progressStrokeS: Dp,
  val dottedDividerRadius: Dp,
  val dottedDividerGap: Dp,
  val lotteryTicketImageSize: Dp,
  val toolbarHeight: Dp,
  val lanterelToolbarHeight: Dp,
  val iconButtonSize: Dp,
  val lanterelButtonHeight: Dp,
  val counterBadgeSize: Dp,
  val assetTabHeight: Dp,
  val prizeCardWidth: Dp,
  val prizeCardHeight: Dp,
) {
    // Size names under which screens read spacings; the margin_* dimens hold the same steps.
    val contentPadding: Dp get() = 16.dp
    val itemSpacing: Dp get() = 8.dp
    val medium: Dp get() = 16.dp
    val small: Dp get() = 8.dp
    val screenPadding: Dp get() = 16.dp
    val padding: Dp get() = 16.dp
    val spacing: Dp get() = 8.dp
    val screenDefault: Dp get() = 16.dp
    val paddingMedium: Dp get() = 16.dp
    val sectionSpacing: Dp get() = 24.dp
    val spacingSmall: Dp get() = 4.dp
    val sectionDefault: Dp get() = 24.dp
    val spaceMd: Dp get() = 16.dp
    val paddingSmall: Dp get() = 8.dp
    val panelItemSpacing: Dp get() = 8.dp
    val extraSmall: Dp get() = 4.dp
    val spacingMedium: Dp get() = 16.dp
    val itemDefault: Dp get() = 8.dp
    val borderWidth: Dp get() = border
    val indicatorStrokeWidth: Dp get() = progressStrokeS
    val badgeSize: Dp get() = counterBadgeSize
    val toolbarButton: Dp get() = iconButtonSize
    val iconButton: Dp get() = iconButtonSize
    val buttonSize: Dp get() = iconButtonSize
    val button: Dp get() = iconButtonSize
    val colorIndicator: Dp get() = 16.dp
    val icon: Dp get() = 24.dp
    val iconSmall: Dp get() = 16.dp
    val iconLarge: Dp get() = 32.dp
    val buttonHeight: Dp get() = 48.dp
    val circleProgressStrokeWidth: Dp get() = progressStrokeM
    val thin: Dp get() = border
    val dividerHeight: Dp get() = border
    val thicken: Dp get() = dottedDividerRadius
    val bodySMedium: Dp get() = dottedDividerGap
    val spacingAfterIcon: Dp get() = 8.dp
    val spacingAfterTitle: Dp get() = 4.dp
    val spacingAfterSubtitle: Dp get() = 16.dp
    val toolbarButtonSize: Dp get() = iconButtonSize
    val iconTopSpacing: Dp get() = 8.dp
    val iconTextSpacing: Dp get() = 8.dp
    val buttonHeightMedium: Dp get() = 40.dp
    val buttonHeightSmall: Dp get() = 32.dp
    val iconPadding: Dp get() = 8.dp
    val horizontalPadding: Dp get() = contentPadding
    val verticalPadding: Dp get() = 8.dp
    val itemVerticalPadding: Dp get() = 4.dp
    val iconContainer: Dp get() = 40.dp
    val menuItemPadding: Dp get() = small
    val cardPadding: Dp get() = contentPadding
    val cornerRadius: Dp get() = 12.dp
    val dividerPadding: Dp get() = small
    val infoButtonPadding: Dp get() = 4.dp
    val infoButtonSpacing: Dp get() = 4.dp
    val smallSpacing: Dp get() = small
    val entityImage: Dp get() = 40.dp
    val regular: Dp get() = border

    // Geometry read by the prize, lottery, rules and history screens.
    val maxContentWidth: Dp get() = 600.dp
    val smallIcon: Dp get() = iconSmall
    val cardWidth: Dp get() = prizeCardWidth
    val cardHeight: Dp get() = prizeCardHeight
    val listIndent: Dp get() = 16.dp
    val imageSize: Dp get() = lotteryTicketImageSize
    val control: Dp get() = 40.dp
    val progress: Dp get() = progressStrokeS
    val divider: Dp get() = border
    val topPadding: Dp get() = 8.dp
    val spaceXxs: Dp get() = 4.dp
    val screenInset: Dp get() = 16.dp
    val arrowIcon: Dp get() = 16.dp
    val progressStrokeWidth: Dp get() = progressStrokeS

    // The account panel of the trading toolbar: its row height (button_height_m) and the least width
    // of its tournament button (button_min_width).
    val panelHeight: Dp get() = 40.dp
    val buttonMinWidth: Dp get() = 64.dp
}
