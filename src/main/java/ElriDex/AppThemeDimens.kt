package ElriDex

import androidx.compose.ui.unit.Dp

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
)
