/*
 * Shows lottery prizes as a horizontally scrolling row of equal-size cards. LotteryPrizes hands
 * each LotteryPrizeVO in order to LotteryPrize. Each card has two layers: a network image that
 * fills the card, and a text panel at the bottom. The panel darkens toward the bottom so its title
 * and description can be read over the picture.
 */
package app.lottery.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.mimenex.trading.R
import ElriDex.AppTheme
import compose.ext.verticalFadingEdges
import compose.ext.verticalGradient

@Composable
fun LotteryPrizes(
    vos: List<LotteryPrizeVO>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = AppTheme.paddings.screen),
) {
    // The default content padding insets only the first and last cards from the screen edges;
    // scrolled cards can still pass under the edge.
    LazyRow(
        modifier = modifier.verticalFadingEdges(AppTheme.paddings.screen),
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.itemSpacing),
    ) {
        // Items have no key, so they are tracked by position; an empty list renders an empty row.
        items(vos) {
            LotteryPrize(it)
        }
    }
}

@Composable
private fun LotteryPrize(prize: LotteryPrizeVO) {
    // A fixed size keeps every card identical whatever the text length. Clipping comes before the
    // background so both the image and the background take the rounded shape.
    Box(
        modifier = Modifier
            .size(AppTheme.dimens.cardWidth, AppTheme.dimens.cardHeight)
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.background),
        contentAlignment = Alignment.Center
    ) {
        // The image is centre-cropped to fill the card. previewPlaceholder is only shown in
        // Compose previews, not at runtime.
        GlideImage(
            imageModel = { prize.imageUrl },
            modifier = Modifier.fillMaxSize(),
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
            previewPlaceholder = R.drawable.pic_video_tutorials,
        )
        // Background is applied before padding, so the gradient spans the full panel. The minimum
        // height of 110dp keeps the gradient from shrinking to fit short text. Alignment.Bottom
        // packs both texts toward the bottom edge.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .heightIn(min = 110.dp)
                .background(verticalGradient(Color.Transparent, AppTheme.colors.overlay))
                .padding(AppTheme.paddings.screen),
            verticalArrangement = Arrangement.spacedBy(AppTheme.paddings.textSpacing, Alignment.Bottom),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Titles are cut with an ellipsis after three lines, and descriptions after two.
            Text(
                text = stringResource(prize.titleRes),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppTheme.typography.title,
            )

            Text(
                text = stringResource(prize.descriptionRes),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.body,
            )
        }
    }
}
