/*
 * Renders a profile status section: an icon header, a clickable status title, an optional progress
 * block and a list of privilege entries, all built from one StatusSectionVO. The public
 * statusSection wraps the content in AnimatedContent so that a new status fades in over the old
 * one. Click callbacks from the nested pieces are adapted into StatusEvent.InfoClick events that
 * carry a source tag, "premium" or "expired_statuses", before they reach onInfoClick. getText
 * builds the numbered premium explanation that the title click shows.
 */
package app.profile.status

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.profile.status.info.statusInfoItem
import app.ui.statusinfo.AdvantageStatusInfo
import app.ui.statusinfo.FeatureInfo
import app.ui.statusinfo.ImportantStatusInfo
import app.ui.statusinfo.TopFeaturesStatusInfo
import app.profile.status2.StatusEvent
import app.ui.animation.defaultTween
import app.ui.components.Divider
import app.ui.components.AppIcon
import ElriDex.AppTheme
import app.text.styling.resolveText
import com.mimenex.trading.R

@Composable
internal fun statusSection(
    vo: StatusSectionVO,
    mapBalance: (Long) -> String,
    onDepositClick: (StatusSectionVO.Progress) -> Unit,
    onInfoClick: (StatusEvent.InfoClick) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered without keys, so the same transitionSpec lambda is kept across recompositions.
    val transform = remember {
        { scope: AnimatedContentTransitionScope<StatusSectionVO> -> statusSectionTransform(scope) }
    }

    // Because contentKey is statusTitle, only a change of title triggers the crossfade; a new VO
    // with the same title, e.g. only a changed balance, updates in place. animateContentSize
    // smooths the height change between statuses.
    AnimatedContent(
        targetState = vo,
        modifier = modifier.animateContentSize(),
        transitionSpec = transform,
        contentKey = StatusSectionVO::statusTitle,
    ) { currentVO ->
        statusSectionContent(
            cx = currentVO,
            mapBalance = mapBalance,
            onDepositClick = onDepositClick,
            onInfoClick = onInfoClick,
        )
    }
}

/**
 * The scope is ignored, so every title change gets the same transition: the incoming content
 * starts fading in 120 ms after the outgoing content starts fading out.
 */
private fun statusSectionTransform(
    scope: AnimatedContentTransitionScope<StatusSectionVO>,
): ContentTransform =
    fadeIn(animationSpec = defaultTween(delayMillis = 120)) togetherWith fadeOut(animationSpec = defaultTween())

@Composable
private fun statusSectionContent(
    cx: StatusSectionVO,
    mapBalance: (Long) -> String,
    onDepositClick: (StatusSectionVO.Progress) -> Unit,
    onInfoClick: (StatusEvent.InfoClick) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The icon header spans the full width, outside the padded inner column.
    Column(modifier = modifier) {
        statusIconHeader(cx = cx, modifier = Modifier.fillMaxWidth())
        Column(
            modifier = Modifier
                .padding(horizontal = AppTheme.spacing.large)
                .padding(top = AppTheme.spacing.extraLarge),
        ) {
            // Keyed on onInfoClick, so the adapter lambda keeps its identity until the parent
            // passes a new callback; it tags title clicks as "premium".
            val onPremiumInfoClick = remember(onInfoClick) {
                { title: String, text: String -> emitPremiumClick(onInfoClick, title, text) }
            }
            statusTitleWithInfo(
                cx = cx,
                mapBalance = mapBalance,
                onInfoClick = onPremiumInfoClick,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
            // The same adaptation as above, but it tags events as "expired_statuses" for the
            // two-argument statusSection overload.
            val onExpiredInfoClick = remember(onInfoClick) {
                { title: String, text: String -> emitExpiredStatuses(onInfoClick, title, text) }
            }
            statusSection(cx, onExpiredInfoClick)
            // The progress block and its deposit callback appear only when hasProgress() is true;
            // it receives the raw onInfoClick without a tag.
            if (cx.hasProgress()) {
                StatusProgress(
                    statusSectionVO = cx,
                    mapBalance = mapBalance,
                    onDepositClick = onDepositClick,
                    onInfoClick = onInfoClick,
                    modifier = Modifier.padding(vertical = AppTheme.spacing.medium),
                )
            }
            statusInfo(list = cx.statusInfoVOs, onInfoClick = onInfoClick)
        }
    }
}

@Composable
private fun statusIconHeader(
    cx: StatusSectionVO,
    modifier: Modifier = Modifier,
) {
    // Children stack from the bottom centre, and later ones draw on top: first the glow, then the
    // rounded background strip over its lower edge, then the status icon.
    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        // The bottom padding lifts the cropped 80 dp glow so that the 32 dp strip covers only part
        // of it.
        Image(
            painter = painterResource(cx.statusGlowRes),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = AppTheme.spacing.medium)
                .fillMaxWidth()
                .height(80.dp),
            contentScale = ContentScale.Crop,
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .background(
                    AppTheme.colors.background,
                    RoundedCornerShape(topStart = AppTheme.radiuses.l, topEnd = AppTheme.radiuses.l),
                ),
        )
        Image(
            painter = painterResource(cx.statusIconRes),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.sizes.iconLarge),
        )
    }
}

@Composable
private fun statusTitleWithInfo(
    cx: StatusSectionVO,
    mapBalance: (Long) -> String,
    onInfoClick: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // getText can call stringResource because it is composable, so the explanation is rebuilt
    // whenever the VO or mapBalance changes.
    val howItWorks = stringResource(R.string.signals_how_it_works)
    val infoText = getText(cx.statusInfo, mapBalance = mapBalance)
    // The row is clickable, and the info icon shows, exactly when statusInfo is non-null.
    val clickEnabled = cx.statusInfo != null
    // Recreated whenever the text, title or callback changes, so a click never sends a stale
    // explanation.
    val onTitleClick = remember(infoText, onInfoClick, howItWorks) {
        {
            // Only statuses with an info text open the explanation
            if (infoText != null) {
                onInfoClick(howItWorks, infoText)
            }
        }
    }
    // The clip comes before clickable so that the ripple follows the small rounded shape; the
    // padding comes after it, so the padded area is also clickable.
    Row(
        modifier = modifier
            .testTag("StatusNameText")
            .clip(AppTheme.shapes.small)
            .clickable(enabled = clickEnabled, onClick = onTitleClick)
            .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = cx.statusTitle.resolveText(),
            lineHeight = AppTheme.typography.heading.fontSize,
            style = AppTheme.typography.heading,
        )
        if (cx.statusInfo != null) {
            AppIcon(
                painter = painterResource(R.drawable.ic_info),
                tint = AppTheme.colors.iconSecondary,
            )
        }
    }
}

/**
 * Emits its children straight into the caller's Column, starting with a centred title.
 */
@Composable
private fun statusInfo(
    list: List<FeatureInfo>,
    onInfoClick: (StatusEvent.InfoClick) -> Unit,
) {
    Text(
        text = stringResource(R.string.status_privileges_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.spacing.large, bottom = AppTheme.spacing.medium),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.titleMedium,
    )
    // next is the following entry, or null at the end; it decides both the dividers and the extra
    // gaps.
    list.forEachIndexed { index, m ->
        val next = list.getOrNull(index + 1)
        // Each FeatureInfo kind uses its own composable and top padding; only Important receives
        // the click callback.
        when (m) {
            is FeatureInfo.TopFeatures -> TopFeaturesStatusInfo(
                m,
                Modifier.padding(top = AppTheme.spacing.medium),
            )
            is FeatureInfo.Important -> ImportantStatusInfo(
                m,
                onInfoClick,
                Modifier
                    .padding(top = AppTheme.spacing.medium)
                    .background(AppTheme.colors.surface, AppTheme.shapes.medium)
                    .padding(vertical = AppTheme.spacing.large)
                    .padding(start = AppTheme.spacing.large, end = AppTheme.spacing.extraLarge),
            )
            is FeatureInfo.Common -> {
                statusInfoItem(m, Modifier.padding(top = AppTheme.spacing.large))
                // Dividers separate consecutive Common entries only. For [Common, Common,
                // Important], a divider follows the first Common and none follows the second.
                if (next is FeatureInfo.Common) {
                    Divider(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.spacing.large),
                    )
                }
            }
            is FeatureInfo.Advantage -> AdvantageStatusInfo(
                m,
                Modifier.padding(top = AppTheme.spacing.extraSmall),
            )
        }
        // Extra gap where the next entry is of another kind
        if (next != null && next.javaClass != m.javaClass) {
            Spacer(Modifier.size(AppTheme.spacing.large))
        }
    }
}

@Composable
private fun getText(statusInfo: StatusSectionVO.StatusInfo?, mapBalance: (Long) -> String) = when (statusInfo) {
    is StatusSectionVO.StatusInfo.Premium -> {
        // The resolved status name fills both the first and the fourth paragraph.
        val statusName = statusInfo.statusTitle.resolveText()
        val statusPremiumInfoText1Ph = stringResource(
            R.string.status_premium_info_text_1_ph,
            statusName,
            statusInfo.monthlyCashbackPercent,
        )
        // mapBalance turns the raw deposit amount into display text.
        val statusPremiumInfoText2Ph = stringResource(
            R.string.status_premium_info_text_2_ph,
            mapBalance(statusInfo.depositAmount),
        )
        val statusPremiumInfoText3 = stringResource(R.string.status_premium_info_text_3)
        val statusPremiumInfoText4Ph = stringResource(R.string.status_premium_info_text_4_ph, statusName)
        // The four paragraphs are numbered from 1 and separated by blank lines, giving "1. …\n\n2.
        // …\n\n3. …\n\n4. …".
        listOf(statusPremiumInfoText1Ph, statusPremiumInfoText2Ph, statusPremiumInfoText3, statusPremiumInfoText4Ph)
            .mapIndexed { index, value -> "${index + 1}. $value" }
            .joinToString("\n\n")
    }
    else -> null
}

/**
 * Wraps the title and text in an InfoClick tagged "premium".
 */
private fun emitPremiumClick(function: (StatusEvent.InfoClick) -> Unit, title: String, text: String) =
    function(StatusEvent.InfoClick("premium", title, text))

/**
 * Wraps the title and text in an InfoClick tagged "expired_statuses".
 */
private fun emitExpiredStatuses(function: (StatusEvent.InfoClick) -> Unit, title: String, text: String) =
    function(StatusEvent.InfoClick("expired_statuses", title, text))
