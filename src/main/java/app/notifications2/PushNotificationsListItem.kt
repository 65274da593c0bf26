/*
 * Renders the push-notifications settings entry as a rounded card, followed by a secondary
 * explanatory line. Everything depends on vo.isEnabled. When it changes, the title color animates
 * and the trailing slot swaps between a turn-on button and checkIconContent. The caller's onClick
 * is wired only to the turn-on button, so the card itself does not react to taps.
 */
package app.notifications2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ElriDex.AppTheme
import com.mimenex.trading.R

@Composable
fun PushNotificationsListItem(
    vo: PushNotificationsItemVO,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
    ) {
        PushNotificationsCard(vo, onClick)
        Text(
            text = stringResource(R.string.profile_menu_settings_push_turn_on_text),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
private fun PushNotificationsCard(
    vo: PushNotificationsItemVO,
    onClick: () -> Unit,
) {
    // Clip comes before background so the surface color is painted within the card shape.
    Row(
        modifier = Modifier
            .clip(AppTheme.shapes.card)
            .background(AppTheme.colors.surface)
            .padding(horizontal = AppTheme.paddings.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Animating toward getTextColor blends the title between onSurface and accent when
        // isEnabled changes, instead of switching at once.
        val textColor by animateColorAsState(getTextColor(vo))
        Text(
            text = stringResource(R.string.push_notifications),
            modifier = Modifier
                .weight(1f)
                .padding(end = AppTheme.dimens.spacing),
            color = textColor,
            lineHeight = AppTheme.typography.title.lineHeight,
            style = AppTheme.typography.title,
        )
        // The two AnimatedVisibility blocks use opposite conditions, so exactly one trailing
        // element is shown at rest. During a change, one can still be leaving while the other
        // enters.
        AnimatedVisibility(visible = !vo.isEnabled) {
            TurnOnButton(
                onClick = onClick,
                modifier = Modifier.padding(vertical = AppTheme.paddings.small),
            )
        }
        AnimatedVisibility(visible = vo.isEnabled, content = checkIconContent)
    }
}

@Composable
private fun TurnOnButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip precedes background and clickable, so both the fill and the touch feedback stay within
    // the button shape. The test tag lets UI tests find the button.
    Box(
        modifier = modifier
            .testTag("PushNotifications")
            .clip(AppTheme.shapes.button)
            .background(AppTheme.colors.primary)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.profile_menu_settings_push_turn_on_button),
            modifier = Modifier.padding(horizontal = 20.dp, vertical = AppTheme.dimens.spacing),
            color = AppTheme.colors.onPrimary,
            lineHeight = AppTheme.typography.label.lineHeight,
            style = AppTheme.typography.label,
        )
    }
}

// The title is highlighted while push notifications are enabled.
@Composable
private fun getTextColor(vo: PushNotificationsItemVO): Color =
    if (vo.isEnabled) {
        AppTheme.colors.accent
    } else {
        AppTheme.colors.onSurface
    }
