/*
 * Renders one menu row: a rounded icon that can carry an animated badge dot, followed by the
 * item's resolved title. Tapping anywhere on the row hands the item's data to the caller's
 * onClick, and the icon helper receives only the drawable resource and the badge state.
 */
package components.menu

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.badge.BadgeState
import app.ui.components.IconCenterInside
import app.text.styling.resolveText
import ElriDex.AppTheme

@Composable
fun SmallMenuListItem(
    vo: MenuListItem,
    onClick: (TabSelectionEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before clickable and background, so the ripple and the fill both follow the menu
    // item shape. Padding comes last, so it sits inside the filled, tappable area. The test tag
    // includes the id, so an id of 3 gives "MenuItemButton3".
    Row(
        modifier = modifier
            .testTag("MenuItemButton${vo.id}")
            .clip(AppTheme.shapes.menuItem)
            .clickable { invokeClickAction(onClick, vo) }
            .background(AppTheme.colors.menuItemBackground)
            .padding(AppTheme.dimens.menuItemPadding),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RoundedIconWithBadge(
            iconRes = vo.startIconRes,
            badge = vo.badge,
        )
        Text(
            text = vo.title.resolveText(),
            style = AppTheme.typography.menuItem,
        )
    }
}

/**
 * Passes only vo.data to onClick, not the whole MenuListItem.
 */
private fun invokeClickAction(
    onClick: (TabSelectionEvent) -> Unit,
    vo: MenuListItem
) {
    onClick(vo.data)
}

@Composable
private fun RoundedIconWithBadge(
    @DrawableRes iconRes: Int,
    badge: BadgeState?,
) {
    // Box stacks its children in order, so the badge is drawn over the icon's top-end corner.
    Box {
        // Padding after background keeps the fill at the full 36dp and shrinks only the tinted
        // glyph inside it.
        IconCenterInside(
            painter = painterResource(iconRes),
            modifier = Modifier
                .size(36.dp)
                .clip(AppTheme.shapes.icon)
                .background(AppTheme.colors.iconBackground)
                .padding(AppTheme.dimens.spacingSmall),
            tint = AppTheme.colors.iconTint,
        )
        // The badge only shows whether a badge is present; its content does not depend on it
        AnimatedVisibility(
            visible = badge != null,
            modifier = Modifier.align(Alignment.TopEnd),
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut(),
        ) {
            // With no content, Badge shows as a small dot.
            Badge()
        }
    }
}
