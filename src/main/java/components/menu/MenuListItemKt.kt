/*
 * Renders a clickable menu row with a leading icon on a themed background, a title with an
 * optional description, at most one badge, an animated trailing icon and caller-supplied trailing
 * content. MenuItemButton takes every visual choice from the MenuListItem and maps its choice
 * fields to theme colors and text styles through the private resolvers. Their when expressions
 * have no else branch, so any new constant needs its own branch before the file compiles.
 */
package components.menu

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.badge.BadgeItem
import app.badge.BadgeState
import ElriDex.AppTheme
import components.AppIcon
import compose.ext.AnimatedVisibilityByState
import util.format.annotatedString

/**
 * Item de lista de menu com ícone inicial, textos, badges e ícone final opcional.
 *
 * @param vo dados exibidos pelo item.
 * @param onClick listener para onClick do item, recebe o [MenuListItem.data].
 * @param modifier modificador aplicado à linha do item.
 * @param indicator conteúdo exibido ao final da linha.
 */
@Composable
fun MenuItemButton(
    vo: MenuListItem,
    onClick: (PopupType) -> Unit,
    modifier: Modifier = Modifier,
    indicator: @Composable RowScope.() -> Unit = {},
) {
    // Modifier order matters here. Clip comes before background and clickable, so both the fill
    // and the click feedback follow the container shape. Padding comes last, so the padded area
    // stays inside the clickable surface.
    Row(
        modifier = modifier
            // tag para testes automatizados
            .testTag("MenuItemButton" + vo.id)
            .clip(AppTheme.shapes.container)
            .background(AppTheme.colors.surface)
            .clickable { onClick(vo.data) }
            .padding(AppTheme.paddings.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(
            painterResource(vo.startIconRes),
            Modifier
                .size(AppTheme.dimens.iconContainer)
                .background(resolveIconBackgroundColor(vo.iconBackground), AppTheme.shapes.icon),
            AppTheme.colors.iconTint,
        )
        // The weight of 1f gives the text column all the width left after the icon, badges and
        // trailing content. This pushes those elements to the row's end, and long text wraps
        // instead of squeezing them.
        TextContent(
            data = vo,
            modifier = Modifier
                .padding(start = AppTheme.paddings.small)
                .weight(1f),
        )
        Badges(vo.badge)
        // Visibility is keyed on the endIconRes resource id. The tint goes through
        // animateColorAsState, so a change of endIconColor blends between colors instead of
        // jumping.
        AnimatedVisibilityByState(
            vo.endIconRes,
            Modifier.padding(start = AppTheme.paddings.small),
            fadeIn() + scaleIn() + expandHorizontally(expandFrom = Alignment.CenterHorizontally),
            fadeOut() + scaleOut() + shrinkHorizontally(shrinkTowards = Alignment.CenterHorizontally),
        ) { iconRes ->
            AppIcon(
                painterResource(iconRes),
                Modifier.size(AppTheme.dimens.icon),
                animateColorAsState(resolveBadgeColor(vo.endIconColor)).value,
            )
        }
        // The indicator runs last in RowScope, so its content sits after the trailing icon and can
        // use RowScope modifiers such as weight.
        indicator()
    }
}

@Composable
private fun TextContent(data: MenuListItem, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(
            text = annotatedString(data.title),
            color = AppTheme.colors.textPrimary,
            style = getTextStyle(data.titleStyle),
        )
        // The description is emitted only when it is non-null; otherwise the column holds just the
        // title.
        if (data.description != null) {
            Text(
                text = annotatedString(data.description),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
        }
    }
}

@Composable
private fun Badges(state: BadgeState?) {
    // Each slot receives the state through as? only when it is that subtype, and null otherwise. A
    // null state gives null to all five slots. Because the slots keep a fixed order, a switch from
    // Count to Done moves the value from one slot to another, and each slot animates on its own.
    BadgeAnimatedVisibility(state as? BadgeState.Attention) { BadgeItem(it) }
    BadgeAnimatedVisibility(state as? BadgeState.Count) { BadgeItem(it) }
    BadgeAnimatedVisibility(state as? BadgeState.Done) { BadgeItem(it) }
    BadgeAnimatedVisibility(state as? BadgeState.New) { BadgeItem(it) }
    BadgeAnimatedVisibility(state as? BadgeState.Dot) { BadgeItem(it) }
}

/**
 * Badges use the same start padding and the same fade, scale and horizontal expand/shrink
 * transitions as the trailing icon.
 */
@Composable
private fun <T> BadgeAnimatedVisibility(
    value: T?,
    modifier: Modifier = Modifier,
    indicator: @Composable AnimatedVisibilityScope.(T) -> Unit,
) {
    AnimatedVisibilityByState(
        value,
        modifier.padding(start = AppTheme.paddings.small),
        fadeIn() + scaleIn() + expandHorizontally(expandFrom = Alignment.CenterHorizontally),
        fadeOut() + scaleOut() + shrinkHorizontally(shrinkTowards = Alignment.CenterHorizontally),
        indicator,
    )
}

@Composable
private fun resolveIconBackgroundColor(background: MenuListItem.IconBackground): Color {
    return when (background) {
        MenuListItem.IconBackground.ACCENT_SECONDARY -> AppTheme.colors.accentSecondary
        MenuListItem.IconBackground.NEGATIVE -> AppTheme.colors.negative
    }
}

@Composable
private fun getTextStyle(style: MenuListItem.TextStyle2): TextStyle {
    return when (style) {
        MenuListItem.TextStyle2.H4 -> AppTheme.typography.h4
        MenuListItem.TextStyle2.H5 -> AppTheme.typography.h5
    }
}

@Composable
private fun resolveBadgeColor(iconColor: MenuListItem.EndIconColor): Color {
    // Custom builds a Color straight from the stored value, outside the theme, while
    // IconSecondaryActive follows the theme palette.
    return when (iconColor) {
        is MenuListItem.EndIconColor.IconSecondaryActive -> AppTheme.colors.iconSecondaryActive
        is MenuListItem.EndIconColor.Custom -> Color(iconColor.color)
    }
}
