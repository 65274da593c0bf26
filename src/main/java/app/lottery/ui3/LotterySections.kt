/*
 * Three stateless composables render parts of the lottery screen from prepared view objects: the
 * header artwork with the phase text, the list of key dates, and the card of the ticket being
 * activated. Text comes either as string resource ids, resolved in the current locale during
 * composition, or as ready strings shown unchanged. Each root applies a test tag on top of the
 * caller's modifier. All spacing and colours come from AppTheme. The caller formats the ticket's
 * progress label through mapProgressLabel, so this file holds no number formatting.
 */
package app.lottery.ui3

import ElriDex.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.components.ProgressBar
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/** Lottery screen header: the month's artwork and the description of the current lottery phase. */
@Composable
fun LotteryHeader(vo: LotteryHeaderVO, modifier: Modifier = Modifier) {
    Column(modifier = modifier.testTag("LotteryHeader"), verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing)) {
        // The image is square, full width at an aspect ratio of 1, and cropped to fill, so artwork
        // of another ratio loses its edges instead of being letterboxed. The URL is given through
        // a lambda and is read when the image loads.
        GlideImage(
            imageModel = { vo.portraitImageUrl },
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(AppTheme.dimens.itemSpacing)),
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
        )
        Text(text = stringResource(vo.descriptionRes), color = AppTheme.colors.textPrimary)
    }
}

/** The lottery's key dates, one row each: what happens and when. */
@Composable
fun LotteryDates(vos: List<LotteryDateVO>, modifier: Modifier = Modifier) {
    Column(modifier = modifier.testTag("LotteryDates"), verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing)) {
        // Rows follow the list order. An empty list gives an empty column with no rows.
        vos.forEach { vo ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // SpaceBetween puts the title at the start and the date at the end. The date
                // string is shown as given, already formatted.
                Text(text = stringResource(vo.titleRes), color = AppTheme.colors.textSecondary)
                Text(text = vo.date, color = AppTheme.colors.textPrimary)
            }
        }
    }
}

/** The ticket being activated: its title, text and the turnover progress towards activation. */
@Composable
fun ActivatingLotteryTicket(
    vo: LotteryTicketVO,
    mapProgressLabel: (current: Long, target: Long) -> String,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the rounded surface also covers the padded
    // area around the texts.
    Column(
        modifier = modifier
            .testTag("ActivatingLotteryTicket")
            .background(AppTheme.colors.backgroundSecondarySurface, RoundedCornerShape(AppTheme.dimens.itemSpacing))
            .padding(AppTheme.dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
    ) {
        Text(text = vo.title, color = AppTheme.colors.textPrimary)
        // The bar appears only when progress is present. Its fill takes progress.value unchanged,
        // while the label text comes from the caller. For example, mapProgressLabel(500, 1000)
        // returns whatever string the caller builds from those two turnovers.
        vo.progress?.let { progress ->
            ProgressBar(
                progress = progress.value,
                modifier = Modifier.fillMaxWidth(),
                text = mapProgressLabel(progress.currentTurnover, progress.targetTurnover),
            )
        }
        // A null description omits the text entirely and leaves no empty line.
        vo.description?.let { Text(text = it, color = AppTheme.colors.textSecondary) }
    }
}
