package adaptive

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** The smallest width, in dp, from which the screen counts as a tablet. */
private const val TABLET_MIN_WIDTH_DP = 600

/** True on a tablet: the screen's smallest side is at least 600dp. */
@Composable
fun isTablet(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP

/** True on a phone: not [isTablet]. */
@Composable
fun isMobile(): Boolean = !isTablet()
