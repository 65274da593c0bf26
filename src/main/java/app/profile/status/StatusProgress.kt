/*
 * Draws the status progress card: a description line, then one row per present goal (deposit
 * and/or turnover), with an "or" divider between them when both exist. StatusProgress reads the
 * nullable progress fields of StatusSectionVO and passes each present Progress to
 * StatusProgressItem, which picks its icon, title and trailing control by ProgressType. Amounts
 * reach the screen only through the caller's mapBalance formatter, and clicks leave through
 * onDepositClick and onInfoClick, so the card holds no state beyond the amount animation.
 */
package app.profile.status

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.profile.status.StatusSectionVO.Progress
import app.profile.status.StatusSectionVO.Progress.ProgressType
import app.resources.AppResources
import com.mimenex.trading.R
import app.ui.animation.DefaultAnimationDuration
import app.ui.components.CircleProgressBar
import app.ui.components.HorizontalDottedDivider
import app.ui.components.IconCenterInside
import ElriDex.AppTheme
import compose.ext.animateLongAsState
import androidx.compose.animation.core.tween
import app.profile.status2.StatusEvent

/**
 * The card lists up to two goals in a fixed order, deposit first and turnover second; a section
 * with neither goal shows only the description text.
 */
@Composable fun StatusProgress(statusSectionVO: StatusSectionVO, mapBalance: (Long) -> String, onDepositClick: (Progress) -> Unit, onInfoClick: (StatusEvent.InfoClick) -> Unit, modifier: Modifier = Modifier) = Column(
    modifier = modifier
        .background(AppTheme.colors.surface, AppTheme.shapes.card)
        .padding(vertical = AppTheme.spacing.large)
        .padding(start = AppTheme.spacing.large, end = AppTheme.spacing.medium)
) {
    Text(
        text = getProgressDescription(statusSectionVO),
        modifier = Modifier.padding(end = AppTheme.spacing.small, bottom = AppTheme.spacing.large),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption,
    )

    // Info clicks are forwarded only from the turnover item below
    statusSectionVO.depositProgress?.let { progress -> StatusProgressItem(progress, mapBalance, onDepositClick) { _, _ -> } }

    // The "or" divider tells the user that either goal is enough, so it appears only when both
    // rows are shown; with a single goal it would separate nothing.
    if (statusSectionVO.depositProgress != null && statusSectionVO.turnoverProgress != null) {
        Divider()
    }

    // The item's raw title and text are wrapped into a StatusEvent.InfoClick tagged "turnover", so
    // the caller receives one event type instead of two strings.
    statusSectionVO.turnoverProgress?.let { progress ->
        StatusProgressItem(progress, mapBalance, onDepositClick) { title, text -> onInfoClick(StatusEvent.InfoClick("turnover", title, text)) }
    }
}

/**
 * Lays out a single goal as a row: the ring icon, a weighted column that takes the leftover width
 * for title and amounts, then a control chosen by type.
 */
@Composable private fun StatusProgressItem(progress: Progress, mapBalance: (Long) -> String, onDepositClick: (Progress) -> Unit, onInfoClick: (String, String) -> Unit) = Row(
    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
    verticalAlignment = Alignment.CenterVertically,
) {
    ProgressBar(progress)

    Column(modifier = Modifier.weight(1f)) {
        Text(getTitle(progress), color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)

        // Only the current amount is animated, so a new value counts up or down over
        // DefaultAnimationDuration, while the total stays fixed; total is reformatted only when
        // totalAmount changes, and current is reformatted for each animated value.
        val animatedCurrent by animateLongAsState(progress.currentAmount, tween(DefaultAnimationDuration))
        val total = remember(progress.totalAmount) { mapBalance(progress.totalAmount) }
        val current = remember(animatedCurrent) { mapBalance(animatedCurrent) }

        // With amounts 500 and 1000, and a mapBalance that turns them into "5.00" and "10.00",
        // this reads "5.00 / 10.00".
        Text("$current / $total", modifier = Modifier.padding(top = AppTheme.spacing.medium), style = AppTheme.typography.caption)
    }

    // ProgressType has just the two values handled in getTitle's exhaustive when, so each row gets
    // exactly one of these two controls.
    if (progress.type == ProgressType.DEPOSIT)
        DepositButton(progress, onDepositClick)

    if (progress.type == ProgressType.TURNOVER)
        TurnoverInfoButton(onInfoClick)
}

/**
 * Clip comes before clickable so the ripple follows the button shape, and padding comes after so
 * the padded area is also part of the touch target.
 */
@Composable private fun DepositButton(progress: Progress, onDepositClick: (Progress) -> Unit) {
    val text = stringResource(R.string.status_expiration_deposit_title)

    Text(
        text = text,
        modifier = Modifier
            .testTag("DepositButton")
            .clip(AppTheme.shapes.button)
            .clickable { onDepositClick(progress) }
            .padding(horizontal = AppTheme.spacing.small, vertical = AppTheme.spacing.extraSmall),
        color = AppTheme.colors.textAccent,
        style = AppTheme.typography.caption,
    )
}

/**
 * Both strings are resolved during composition, because stringResource is composable and cannot be
 * called inside the click lambda.
 */
@Composable private fun TurnoverInfoButton(onInfoClick: (String, String) -> Unit) {
    val title = stringResource(R.string.status_expiration_turnover_title)
    val text = stringResource(R.string.status_expiration_turnover_info)

    IconCenterInside(
        painterResource(R.drawable.ic_info),
        Modifier
            .testTag("InfoButton")
            .clip(AppTheme.shapes.iconButton)
            .clickable { onInfoClick(title, text) }
            .padding(AppTheme.spacing.small),
        AppTheme.colors.iconSecondary,
    )
}

/**
 * The icon and the ring share one Box of icon size and are centered, so the ring draws around the
 * icon, filled to progress.fraction.
 */
@Composable private fun ProgressBar(progress: Progress) {
    Box(modifier = Modifier.size(AppTheme.sizes.icon), contentAlignment = Alignment.Center) {
        IconCenterInside(getIcon(progress), tint = AppTheme.colors.iconPrimary)

        CircleProgressBar(progress.fraction, Modifier.size(AppTheme.sizes.icon), AppTheme.colors.progressIndicator)
    }
}

/**
 * The two dotted lines take equal weight, which keeps the "or" label centered in the row.
 */
@Composable private fun Divider() {
    Row(
        modifier = Modifier.padding(vertical = AppTheme.spacing.medium).padding(end = AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HorizontalDottedDivider(Modifier.weight(1f))

        Text(
            text = stringResource(R.string.status_expiration_or),
            modifier = Modifier.padding(horizontal = AppTheme.spacing.extraSmall),
            color = AppTheme.colors.textSecondary,
            lineHeight = AppTheme.typography.captionSmall.lineHeight,
            style = AppTheme.typography.captionSmall,
        )

        HorizontalDottedDivider(Modifier.weight(1f))
    }
}

@Composable private fun getTitle(progress: Progress): String {
    val res = when(progress.type) {
        ProgressType.DEPOSIT -> R.string.deposits
        ProgressType.TURNOVER -> R.string.status_expiration_turnover_title
    }

    return stringResource(res)
}

@Composable private fun getIcon(progress: Progress): Painter {
    val res = when(progress.type) {
        ProgressType.DEPOSIT -> R.drawable.ic_coin_stack_20
        ProgressType.TURNOVER -> R.drawable.ic_trades_20
    }

    return painterResource(res)
}

/**
 * An expiration takes priority over the goal count; for example, a section with an expiration and
 * both goals still gets the expires text, and only a section without one picks the two-goal or
 * one-goal wording.
 */
@Composable private fun getProgressDescription(statusSectionVO: StatusSectionVO): String {
    val res = when {
        statusSectionVO.expiration != null -> R.string.status_expiration_expires_text_ph
        statusSectionVO.depositProgress != null && statusSectionVO.turnoverProgress != null -> R.string.status_expiration_next_status_two_goals_ph
        else -> R.string.status_expiration_next_status_one_goal_ph
    }

    // The chosen string is a placeholder template that is filled with the status name.
    return stringResource(res, AppResources.resolveText(statusSectionVO.statusTitle))
}
