/*
 * Draws one asset tab as a clickable row: an icon that switches between a lock and a remote image,
 * the asset name, an optional profit label, a timer for the Increased profit state, an optional
 * type label and a close button. AssetTab is the only public function here and lays the private
 * helpers out in a fixed left-to-right order. The helpers turn item fields (selection, profit
 * state, tab type) into theme colors and string resources. Everything shown comes from the
 * AssetTabListItem passed in, so recomposing with a new item drives each animation, while the
 * caller supplies the click callbacks and the time source.
 */
package app.lanterel.ellelor

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import animations.AnimatedVisibilityByState
import animations.tweenMedium
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.mimenex.trading.R
import components.ProfitTimer
import components.TintedIcon
import ElriDex.AppTheme
import app.lanterel.ellelor.AssetTabListItem

/**
 * The transition runs only when isLocked changes; a change to other item fields recomposes the
 * current content without cross-fading.
 */
@Composable
private fun AnimatedAssetIcon(
    item: AssetTabListItem,
    modifier: Modifier = Modifier
) {
    AnimatedContent(
        targetState = item.isLocked,
        modifier = modifier,
        transitionSpec = {
            (fadeIn(tweenMedium()) + scaleIn(tweenMedium())) togetherWith
                    (fadeOut(tweenMedium()) + scaleOut(tweenMedium()))
        },
        contentAlignment = Alignment.Center
    ) { isLocked ->
        if (isLocked) {
            TintedIcon(
                painter = painterResource(id = R.drawable.ic_lock_16),
                tint = AppTheme.colors.iconPrimary
            )
        } else {
            // If the image fails to load, the ic_flag_gy drawable is drawn instead, and the same
            // drawable serves as the preview placeholder.
            GlideImage(
                imageModel = { item.iconImageData.url },
                modifier = Modifier.size(AppTheme.iconSizes.medium),
                imageOptions = ImageOptions(contentScale = ContentScale.Crop),
                previewPlaceholder = R.drawable.ic_flag_gy,
                failure = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_flag_gy),
                        contentDescription = null
                    )
                }
            )
        }
    }
}

/**
 * Green while profit is Increased, otherwise the active text color; the when has no else branch,
 * so a new ProfitState subtype would stop this from compiling until it is mapped.
 */
@Composable
private fun getTextColor(profitState: AssetTabListItem.ProfitState): Color {
    return when (profitState) {
        is AssetTabListItem.ProfitState.Increased -> AppTheme.colors.green
        is AssetTabListItem.ProfitState.Normal -> AppTheme.colors.textActive
    }
}

/**
 * Selected tabs use the surface color and others the card background; AssetTab animates between
 * the two.
 */
@Composable
private fun getBackgroundColor(selected: Boolean): Color {
    return if (selected) AppTheme.colors.surface else AppTheme.colors.cardBackground
}

@Composable
private fun AnimatedCloseButton(
    item: AssetTabListItem,
    onCloseClick: (AssetTabListItem) -> Unit
) {
    // The Spacer keeps the Box at least the small spacing wide while the icon is hidden, so the
    // row still ends with a gap after the type label.
    Box(contentAlignment = Alignment.Center) {
        Spacer(modifier = Modifier.width(AppTheme.spacing.small))
        // Enter and exit expand from and shrink toward the center, so the row width changes
        // gradually rather than jumping when isCloseButtonVisible flips.
        AnimatedVisibility(
            visible = item.isCloseButtonVisible,
            enter = fadeIn() + scaleIn() + expandIn(expandFrom = Alignment.Center),
            exit = fadeOut() + scaleOut() + shrinkOut(shrinkTowards = Alignment.Center)
        ) {
            // clip comes before clickable, so the ripple stays inside the rounded shape; the tap
            // hands the whole item back to the caller.
            TintedIcon(
                painter = painterResource(id = R.drawable.ic_close_16),
                modifier = Modifier
                    .testTag("CloseButton")
                    .size(AppTheme.sizes.control)
                    .clip(AppTheme.shapes.medium)
                    .clickable { onCloseClick(item) },
                tint = AppTheme.colors.iconSecondary
            )
        }
    }
}

/**
 * Returns null for FTT, and AssetTab then skips the type label and drops the timer's end padding;
 * the other types each map to a string resource.
 */
@Composable
private fun getTabText(type: AssetTabListItem.TabType): String? {
    val resId = when (type) {
        AssetTabListItem.TabType.FTT -> null
        AssetTabListItem.TabType.BLITZ -> R.string.fst
        AssetTabListItem.TabType.CFD -> R.string.cfd
        AssetTabListItem.TabType.DRT -> R.string.drt
    }
    return if (resId == null) null else stringResource(id = resId)
}

/**
 * Unselected tabs get a grey outline, while selected ones fade it to transparent through
 * AssetTab's animated border color.
 */
@Composable
private fun getBorderColor(selected: Boolean): Color {
    return if (selected) Color.Transparent else AppTheme.colors.grey
}

@Composable
private fun getTabColor(type: AssetTabListItem.TabType): Color {
    return when (type) {
        AssetTabListItem.TabType.FTT -> AppTheme.colors.ftt
        AssetTabListItem.TabType.BLITZ -> AppTheme.colors.green
        AssetTabListItem.TabType.CFD -> AppTheme.colors.textActive
        AssetTabListItem.TabType.DRT -> AppTheme.colors.drt
    }
}

/**
 * currentTimeMs and mapTime go straight through to ProfitTimer; onClick fires for taps anywhere on
 * the row, and onCloseClick fires only for the close icon.
 */
@Composable
fun AssetTab(
    item: AssetTabListItem,
    currentTimeMs: () -> Long,
    mapTime: (Long) -> String,
    onClick: (AssetTabListItem) -> Unit,
    onCloseClick: (AssetTabListItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters: clip precedes clickable and background, so the ripple and the fill
    // follow the rounded shape, and the border is drawn on top; both colors go through
    // animateColorAsState so a selection change fades.
    Row(
        modifier = modifier
            .testTag("AssetTab")
            .height(AppTheme.sizes.control)
            .clip(AppTheme.shapes.medium)
            .clickable { onClick(item) }
            .background(animateColorAsState(getBackgroundColor(item.isSelected)).value)
            .border(
                AppTheme.sizes.border,
                animateColorAsState(getBorderColor(item.isSelected)).value,
                AppTheme.shapes.medium
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedAssetIcon(
            item = item,
            modifier = Modifier.padding(start = AppTheme.spacing.medium, end = AppTheme.spacing.small)
        )

        // One decoration is shared by the name, profit and type texts, so a locked item strikes
        // through all of them together.
        val textDecoration = if (item.isLocked) TextDecoration.LineThrough else TextDecoration.None

        Text(
            text = item.name,
            textDecoration = textDecoration,
            lineHeight = AppTheme.typography.label.lineHeight,
            style = AppTheme.typography.label
        )

        // The smart cast that lets item.profit.profit compile depends on profit being a stable
        // val.
        if (item.profit != null) {
            Text(
                text = item.profit.profit,
                modifier = Modifier.padding(start = AppTheme.spacing.extraSmall),
                color = animateColorAsState(getTextColor(item.profit)).value,
                textDecoration = textDecoration,
                lineHeight = AppTheme.typography.label.lineHeight,
                style = AppTheme.typography.label
            )
        }

        // Worked out before the timer, because the timer's end padding depends on it: 6 dp when a
        // type label follows, for example for CFD, and 0 dp for FTT.
        val typeText = getTabText(item.type)

        // The safe cast gives null for Normal or missing profit; only an Increased value is handed
        // on, and its endTimeMs goes to ProfitTimer.
        AnimatedVisibilityByState(
            item.profit as? AssetTabListItem.ProfitState.Increased,
            enter = fadeIn() + scaleIn() + expandIn(expandFrom = Alignment.Center),
            exit = fadeOut() + scaleOut() + shrinkOut(shrinkTowards = Alignment.Center)
        ) { cyraZo ->
            ProfitTimer(
                cyraZo.endTimeMs,
                currentTimeMs,
                mapTime,
                Modifier.padding(
                    start = AppTheme.spacing.small,
                    end = (if (typeText != null) 6 else 0).dp
                ),
                AppTheme.shapes.badge,
                AppTheme.colors.timerText
            )
        }

        if (typeText != null) {
            Text(
                text = typeText,
                modifier = Modifier.padding(start = AppTheme.spacing.extraSmall),
                color = getTabColor(item.type),
                textDecoration = textDecoration,
                lineHeight = AppTheme.typography.label.lineHeight,
                style = AppTheme.typography.label
            )
        }

        // The close button comes last, after the optional type label.
        AnimatedCloseButton(item, onCloseClick)
    }
}
