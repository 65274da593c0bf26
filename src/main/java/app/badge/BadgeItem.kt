/*
 * Maps each BadgeState to one badge composable: Count, the only case matched with is, passes its
 * count on, and the others are matched as single objects.
 */
package app.badge

import androidx.compose.runtime.Composable

/** The badge that [state] stands for. */
@Composable
fun BadgeItem(state: BadgeState) {
    when (state) {
        is BadgeState.Count -> CounterBadge(state.count)
        BadgeState.Done -> DoneBadge()
        BadgeState.New -> NewBadge()
        BadgeState.Attention -> AttentionBadge()
        BadgeState.Dot -> DotBadge()
    }
}
