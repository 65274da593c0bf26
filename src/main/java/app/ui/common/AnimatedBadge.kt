package app.ui.common

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.badge.AttentionBadge
import app.badge.BadgeState
import app.badge.CounterBadge
import app.badge.DoneBadge
import app.badge.DotBadge
import app.badge.NewBadge

/** How a badge is drawn; Default is the badge's own look. */
enum class BadgeAppearance { Default }

/** Shows [badge] animated in and out; a null badge hides it, keeping the last one while it leaves. */
@Composable
fun AnimatedBadge(
    badge: BadgeState?,
    modifier: Modifier = Modifier,
    enter: EnterTransition,
    exit: ExitTransition,
    appearance: BadgeAppearance = BadgeAppearance.Default,
) = AnimatedVisibilityByState(badge, modifier, enter, exit) { shown ->
    when (shown) {
        is BadgeState.Dot -> DotBadge()
        is BadgeState.Count -> CounterBadge(shown.count)
        is BadgeState.New -> NewBadge()
        is BadgeState.Done -> DoneBadge()
        is BadgeState.Attention -> AttentionBadge()
    }
}
