/*
 * Holds a composable lambda for an animated-visibility scope that draws a DotBadge and ignores the
 * BadgeState.Dot it receives.
 */
package chartSettings.panel

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import app.badge.BadgeState
import app.badge.DotBadge

object ChartSettingsPanelComposables {

    val panelAnimatedLambda: @Composable AnimatedVisibilityScope.(BadgeState.Dot) -> Unit =
        @Composable {
            DotBadge()
        }

}
