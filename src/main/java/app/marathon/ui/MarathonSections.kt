/*
 * Stateless composables receive their data and callbacks from the caller and read all styling from
 * AppTheme. Fixed texts are string resources resolved in the current locale. Both prize lists draw
 * their rows with the private PrizeRow, which resolves the prize title and description through
 * resolveText. No composable here keeps state of its own, so everything shown comes from the
 * parameters on each recomposition.
 */
package app.marathon.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.text.styling.resolveText
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import com.mimenex.trading.R
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import ElriDex.AppTheme

// The marathon screen's sections below the sprint list: the user's points with the party favors
// button, grand prizes, the current sprint's prizes, the rules text and the about (terms) button.

/** The user's points of the current stage, formatted by [formatScore]. */
@Composable
fun MarathonTimer(score: Long, formatScore: (Long) -> String, modifier: Modifier = Modifier) {
    // The label's weight lets it take the remaining width. The score keeps its natural width at
    // the end, and a long label wraps instead of pushing the score off the row.
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.marathon_party_favors_points_to_spend),
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
        )
        // The raw score is never formatted here: formatScore turns it into the displayed string.
        Text(text = formatScore(score), style = AppTheme.typography.titleMedium, color = AppTheme.colors.textPrimary)
    }
}

/** Opens the party favors (lootboxes) for the points shown above it. */
@Composable
fun TimerActionButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The button spans the full width, unlike TermsButton, which passes the caller's modifier
    // unchanged.
    CustomButton("PartyFavorsButton", ButtonStyle.Secondary, ComponentSize.Large, onClick, modifier.fillMaxWidth()) {
        Text(text = stringResource(R.string.marathon_party_favors_button))
    }
}

/** The grand prizes of the final stage. */
@Composable
fun MarathonInfo(prizes: List<MarathonPrize>, modifier: Modifier = Modifier) {
    // The padding comes after fillMaxWidth, so the content is inset within the full width, with
    // screen-default sides and a section-default top.
    Column(
        modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.screenDefault)
            .padding(top = AppTheme.dimens.sectionDefault),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemDefault),
    ) {
        Text(text = stringResource(R.string.marathon_grand_prize_description), style = AppTheme.typography.titleMedium)
        // There is one row per prize in list order. An empty list leaves only the title.
        prizes.forEach { PrizeRow(it) }
    }
}

/** The prizes of the current sprint under its name. */
@Composable
fun MarathonRewards(prizes: MarathonPrizes, modifier: Modifier = Modifier) {
    // Unlike MarathonInfo, there is no fillMaxWidth and no top padding here. Width and the space
    // above come from the caller's modifier.
    Column(
        modifier.padding(horizontal = AppTheme.dimens.screenDefault),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemDefault),
    ) {
        // The sprint name is a plain string shown as given, not a resource.
        Text(text = prizes.sprintName, style = AppTheme.typography.titleMedium)
        prizes.prizes.forEach { PrizeRow(it) }
    }
}

/**
 * This row is shared by MarathonInfo and MarathonRewards. It holds an optional image followed by
 * the title and the description stacked.
 */
@Composable
private fun PrizeRow(prize: MarathonPrize) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemDefault),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an imageUrl the image slot is dropped, so the text starts at the row's start
        // instead of after an empty gap.
        if (prize.imageUrl != null) {
            // The image fits inside an iconLarge square without cropping.
            GlideImage(
                imageModel = { prize.imageUrl },
                modifier = Modifier.size(AppTheme.dimens.iconLarge),
                imageOptions = ImageOptions(contentScale = ContentScale.Fit),
            )
        }
        // The weight gives the text column all the width left after the image.
        Column(Modifier.weight(1f)) {
            Text(text = prize.title.resolveText(), style = AppTheme.typography.body, color = AppTheme.colors.textPrimary)
            Text(text = prize.description.resolveText(), style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
        }
    }
}

/** How the marathon works. */
@Composable
fun MarathonRules(modifier: Modifier = Modifier) {
    // Only the caller's modifier is applied, with no padding of its own.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemDefault)) {
        Text(text = stringResource(R.string.marathon_description), style = AppTheme.typography.titleMedium)
        Text(text = stringResource(R.string.marathon_info_text), style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
    }
}

/** Opens the marathon's terms (the about page). */
@Composable
fun TermsButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The modifier passes through unchanged, so the caller decides the width.
    CustomButton("TermsButton", ButtonStyle.Secondary, ComponentSize.Large, onClick, modifier) {
        Text(text = stringResource(R.string.marathon_about_button))
    }
}
