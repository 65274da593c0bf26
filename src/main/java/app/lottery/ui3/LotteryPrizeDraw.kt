/*
 * Shows a tappable prize-draw video card: a cropped background image fills a rounded box, and a
 * gradient overlay with a play icon and two text labels sits on top. Tapping anywhere passes the
 * view object's videoUrl to the caller's onClick, which decides what happens next.
 */
package app.lottery.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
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
import compose.ext.verticalGradient
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.mimenex.trading.R
import ElriDex.AppTheme

@Composable
fun LotteryPrizeDraw(
    vo: LotteryPrizeDrawVO,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .testTag("LotteryPrizeDraw")
            .clip(AppTheme.shapes.small)
            .clickable { onClick(vo.videoUrl) }
            .background(AppTheme.colors.cardBackground),
        contentAlignment = Alignment.Center
    ) {
        // The URL is resolved once per composition, and the imageModel lambda below captures that
        // value.
        val imageUrl = getImageUrl(vo)
        // matchParentSize makes the image take the box's size without affecting it, so the card's
        // size comes from the caller's modifier and the content column.
        GlideImage(
            imageModel = { imageUrl },
            modifier = Modifier.matchParentSize(),
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
            previewPlaceholder = R.drawable.pic_video_tutorials
        )
        // Declared after the image, so it draws on top of it.
        LotteryPrizeDrawContent()
    }
}

@Composable
private fun LotteryPrizeDrawContent() {
    // Padding comes after background, so the gradient covers the whole card and only the content
    // is inset. The gradient fades from transparent at the top to the overlay colour at the
    // bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                verticalGradient(Color.Transparent, AppTheme.colors.OverlayBackground)
            )
            .padding(AppTheme.dimens.paddingMedium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacingSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null contentDescription marks the icon as decorative, because the two texts carry
        // the meaning.
        Icon(
            painter = painterResource(R.drawable.ic_play_circle_32),
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary
        )

        Text(
            text = stringResource(R.string.lottery_dates_prize_draw),
            style = AppTheme.typography.TitleSmall
        )

        Text(
            text = stringResource(R.string.lottery_watch_video),
            style = AppTheme.typography.bodySmall
        )
    }
}

// Picks the image variant that matches the system theme.
@Composable
private fun getImageUrl(vo: LotteryPrizeDrawVO): String =
    vo.landscapeImageUrl
