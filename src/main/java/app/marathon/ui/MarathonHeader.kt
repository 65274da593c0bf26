/*
 * Renders a marathon banner: a cropped background image picked by screen orientation, an upper
 * column with an optional join-status tag and an optional countdown tag, and a title and
 * description pinned to the bottom over a gradient. MarathonHeader builds the layered Box and
 * delegates to getImageUrl, Label and Timer. The countdown reads the clock only through the
 * caller's currentTimeMs and formats it with mapTime, so the caller controls both time source and
 * text. Label and Timer both draw through TagView with a start and end color.
 */
package app.marathon.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.mimenex.trading.R
import compose.ext.AnimatedVisibilityByState
import compose.ext.isPortraitOrientation
import compose.ext.verticalGradient
import kotlinx.coroutines.delay
import ElriDex.AppTheme

@Composable
fun MarathonHeader(
    vo: MarathonHeaderVO,
    currentTimeMs: () -> Long,
    mapTime: (Long) -> String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .height(dimensionResource(R.dimen.banner_header_height))
            .clip(AppTheme.shapes.banner)
            .background(AppTheme.colors.headerBackground)
    ) {
        // Read during composition, so a recomposition after an orientation change picks the other
        // URL; the imageModel lambda then returns that captured value.
        val imageUrl = getImageUrl(vo)
        GlideImage(
            imageModel = { imageUrl },
            modifier = Modifier.fillMaxSize(),
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
            previewPlaceholder = R.drawable.pic_video_tutorials
        )
        Column(
            modifier = Modifier.padding(AppTheme.dimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing)
        ) {
            AnimatedVisibilityByState(vo.labelState) { joinState ->
                Label(joinState)
            }
            AnimatedVisibilityByState(vo.timerVO) { timerVO ->
                Timer(timerVO, currentTimeMs, mapTime)
            }
        }
        // Declared after the image and the first column, so it is drawn on top of them, with the
        // gradient running from transparent to the theme color behind the text.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .background(verticalGradient(Color.Transparent, AppTheme.colors.headerGradient))
                .padding(AppTheme.dimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing)
        ) {
            Text(
                text = stringResource(R.string.marathon_name),
                style = AppTheme.typography.title
            )
            // animateContentSize animates the height when the description's measured size changes.
            Text(
                text = stringResource(R.string.marathon_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                style = AppTheme.typography.body
            )
        }
    }
}

@Composable
private fun getImageUrl(vo: MarathonHeaderVO): String? {
    // Either URL may be null, and it is returned as is.
    return if (isPortraitOrientation()) {
        vo.portraitImageUrl
    } else {
        vo.landscapeImageUrl
    }
}

@Composable
private fun Label(joinState: MarathonHeaderVO.JoinState) {
    val labelRes = when (joinState) {
        MarathonHeaderVO.JoinState.JOINED -> R.string.marathon_joined
        MarathonHeaderVO.JoinState.NOT_JOINED -> R.string.marathon_not_joined
    }
    // Not-joined shares its start color with the countdown tag and differs only in the end color.
    val (startColor, endColor) = when (joinState) {
        MarathonHeaderVO.JoinState.JOINED -> AppTheme.colors.labelJoinedStart to AppTheme.colors.labelJoinedEnd
        MarathonHeaderVO.JoinState.NOT_JOINED -> AppTheme.colors.labelNeutralStart to AppTheme.colors.labelNotJoinedEnd
    }

    TagView(
        text = stringResource(labelRes),
        startColor = startColor,
        endColor = endColor
    )
}

@Composable
private fun Timer(
    timerVO: MarathonTimerVO,
    currentTimeMs: () -> Long,
    mapTime: (Long) -> String
) {
    // Holds the remaining milliseconds, not a start time. The remember key resets it whenever the
    // target changes, e.g. target 10 000 with clock 4 000 gives 6 000.
    var partyWeekStartMs by remember(timerVO.nextStageStartMs) {
        mutableLongStateOf(timerVO.nextStageStartMs - currentTimeMs())
    }

    // Refreshes the remaining time every 500 ms until the next stage has started.
    LaunchedEffect(timerVO.nextStageStartMs) {
        // If the stage has already started at first composition, no loop runs and the negative
        // value stays in place.
        if (partyWeekStartMs < 0) return@LaunchedEffect

        while (true) {
            // The first refresh comes 500 ms after launch, so the value updates twice per second.
            delay(500L)

            partyWeekStartMs = timerVO.nextStageStartMs - currentTimeMs()

            // Exactly zero keeps looping one more tick. After the break, the last negative value
            // remains in state and is still passed to mapTime.
            if (partyWeekStartMs < 0) {
                break
            }
        }
    }

    // Recomposes on each state write, so the formatted remaining time follows the loop's updates.
    TagView(
        text = stringResource(
            R.string.marathon_party_week_start_ph,
            timerVO.nextStageName,
            mapTime.invoke(partyWeekStartMs)
        ),
        startColor = AppTheme.colors.labelNeutralStart,
        endColor = AppTheme.colors.timerEnd
    )
}
