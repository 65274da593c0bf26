/*
 * Shows a row of sprint cards that the user swipes sideways, one page per sprint. SprintList sizes
 * the pager from the list and hands each page's SprintVO to Sprint. Sprint draws a header with an
 * optional final flag, the name and an optional phase label. It then picks one body from the
 * sprint's status: a progress bar with dates, a placement result, a missed notice or a tappable
 * not-available row. The not-available click callback passes unchanged from SprintList through
 * Sprint down to that row.
 */
package app.marathon.ui

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.mimenex.trading.R
import components.AppIcon
import app.ui.components.TagView
import ElriDex.AppTheme
import app.marathon.ui.SprintVO
import androidx.compose.animation.AnimatedVisibility
import compose.ext.defaultTween
import compose.ext.horizontalFadingEdges
import compose.ext.noRippleClickable

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun SprintList(
    vo: SprintListVO,
    onNotAvailableInfoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // BoxWithConstraints supplies maxWidth, which the page width below is derived from.
    BoxWithConstraints(modifier) {
        // The pager opens on vo.initiallySelectedIndex. The page count comes from a lambda, so it
        // follows the current size of sprintVOs.
        val pagerState = rememberPagerState(initialPage = vo.initiallySelectedIndex) { vo.sprintVOs.size }
        // Pages are narrower than the available width so the neighbouring sprints peek in.
        val pageWidth = maxWidth - AppTheme.dimens.large * 2
        // Each page is maxWidth minus two large dimens. For example, 360dp minus 2×16dp gives
        // 328dp pages. Content padding and the gap between pages leave the neighbours partly
        // visible. SnapPosition.Center settles the current card in the middle.
        // beyondViewportPageCount keeps three extra pages composed beyond those on screen.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .testTag("SprintList")
                .horizontalFadingEdges(AppTheme.dimens.medium),
            contentPadding = PaddingValues(horizontal = AppTheme.dimens.medium),
            pageSize = PageSize.Fixed(pageWidth),
            beyondViewportPageCount = 3,
            pageSpacing = AppTheme.dimens.small,
            snapPosition = SnapPosition.Center
        ) { page ->
            Sprint(vo.sprintVOs[page], onNotAvailableInfoClick, Modifier.fillMaxWidth())
        }
    }
}

@Composable
private fun Sprint(
    sprint: SprintVO,
    onNotAvailableInfoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Holding the status in a local val lets each when branch smart-cast it to its Status subtype
    // before passing it on.
    val phase = sprint.status
    Column(
        modifier = modifier
            .testTag("Sprint")
            .background(AppTheme.colors.cardBackground, AppTheme.shapes.card)
            .padding(AppTheme.dimens.medium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.small)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only a final sprint gets the flag icon in front of its name.
            if (sprint.isFinal) {
                AppIcon(painterResource(R.drawable.ic_flag), tint = AppTheme.colors.flagTint)
            }
            // weight with fill = false lets a long name shrink and ellipsize instead of pushing
            // the label out. A short name does not stretch.
            Text(
                text = sprint.name,
                modifier = Modifier.weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body
            )
            // Inside, the label is checked again because it is nullable. While the tag animates
            // out after label became null, the let draws nothing.
            AnimatedVisibility(visible = sprint.label != null) {
                sprint.label?.let { Label(it) }
            }
        }
        // Each status draws exactly one body under the header.
        when (phase) {
            is SprintVO.Status.Actual -> SprintProgress(phase)
            is SprintVO.Status.Participated -> SprintResult(phase)
            is SprintVO.Status.Missed -> SprintMissed()
            is SprintVO.Status.NotAvailable -> SprintNotAvailable(onNotAvailableInfoClick)
        }
    }
}

/**
 * Shows the user's place and, when present, a prize text and a medal icon.
 */
@Composable
private fun SprintResult(
    result: SprintVO.Status.Participated
) {
    Row(
        modifier = Modifier.padding(top = AppTheme.dimens.small),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) takes the remaining width, so the prize and medal stay at the right end.
        // MiddleEllipsis keeps both the start and the end of a long text visible.
        Text(
            text = stringResource(R.string.top_traders_you_ph, result.place),
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.MiddleEllipsis,
            maxLines = 1,
            style = AppTheme.typography.body
        )
        if (result.prize != null) {
            Text(
                text = result.prize,
                color = AppTheme.colors.prizeText,
                style = AppTheme.typography.bodyStrong
            )
        }
        if (result.isMedalVisible) {
            AppIcon(painterResource(R.drawable.ic_medal), tint = AppTheme.colors.medalTint)
        }
    }
}

@Composable
private fun SprintMissed() {
    Text(
        text = stringResource(R.string.marathon_party_week_missed),
        modifier = Modifier.padding(top = AppTheme.dimens.small),
        style = AppTheme.typography.body
    )
}

/**
 * Animates the progress bar toward the status value and puts the start and finish dates at the two
 * ends beneath it.
 */
@Composable
private fun SprintProgress(
    progress: SprintVO.Status.Actual
) {
    Column(modifier = Modifier.padding(top = AppTheme.dimens.extraSmall)) {
        // When progress changes between recompositions, the bar animates from the old value to the
        // new one with defaultTween instead of jumping.
        val animatedProgress by animateFloatAsState(
            targetValue = progress.progress,
            animationSpec = defaultTween()
        )
        // An empty drawStopIndicator draws no end marker on the track. The clip rounds the bar
        // with the theme's progress bar shape.
        LinearProgressIndicator(
            progress = { animatedProgress },
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .clip(AppTheme.shapes.progressBar),
            color = AppTheme.colors.primary,
            trackColor = AppTheme.colors.progressTrack,
            strokeCap = StrokeCap.Square,
            gapSize = AppTheme.sizes.progressGap,
            drawStopIndicator = {}
        )
        Row(
            modifier = Modifier.padding(top = AppTheme.dimens.small),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.extraSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = progress.startDate, style = AppTheme.typography.caption)
            // The weighted spacer absorbs all free width, so the finish date sits flush right
            // whatever the length of the start date.
            Spacer(Modifier.weight(1f))
            Text(text = progress.finishDate, style = AppTheme.typography.caption)
        }
    }
}

/**
 * The text and the info icon form one tap target that calls onInfoClick.
 */
@Composable
private fun SprintNotAvailable(
    onInfoClick: () -> Unit
) {
    // The click modifier comes before the paddings, so taps on the padded area also trigger
    // onInfoClick.
    Row(
        modifier = Modifier
            .testTag("InfoButton")
            .noRippleClickable(onClick = onInfoClick)
            .padding(top = AppTheme.dimens.small)
            .padding(end = AppTheme.dimens.small),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.marathon_final_not_available_text),
            style = AppTheme.typography.body
        )
        AppIcon(painterResource(R.drawable.ic_info), tint = AppTheme.colors.infoIconTint)
    }
}

/**
 * Maps a sprint phase to its tag text and a background/text colour pair for TagView.
 */
@Composable
private fun Label(
    status: SprintVO.Phase
) {
    // Both whens are used as values, so each needs a branch for every Phase constant. A new
    // constant must be added to both.
    val text = when (status) {
        SprintVO.Phase.ACTIVE -> stringResource(R.string.marathon_party_week_active)
        SprintVO.Phase.OVER -> stringResource(R.string.marathon_party_week_past)
    }
    val (backgroundColor, contentColor) = when (status) {
        SprintVO.Phase.ACTIVE -> AppTheme.colors.primaryLight to AppTheme.colors.primary
        SprintVO.Phase.OVER -> AppTheme.colors.secondaryLight to AppTheme.colors.secondary
    }
    TagView(text = text, backgroundColor = backgroundColor, textColor = contentColor)
}
