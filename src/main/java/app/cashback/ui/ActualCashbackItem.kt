/*
 * Renders one cashback card from an ActualCashbackItemVO: an image chosen by the item's type, the
 * balance shown through AnimatedBalanceText, a get-cashback button and a status description. The
 * caller's mapBalance turns the raw Long balance into display text. The status drives three things
 * together: whether the button is enabled and shimmering, whether it shows its loading state, and
 * which description appears below it. Clicks go straight to onGetCashbackButtonClick, and no state
 * is kept here.
 */
package app.cashback.ui

import app.cashback.ui.ActualCashbackItemVO
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.ImageResources
import app.resources.StringResources
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import app.ui.components.AnimatedBalanceText
import ElriDex.AppTheme
import com.mimenex.trading.R
import compose.ext.shimmerEffect

@Composable
fun ActualCashbackItem(
    vo: ActualCashbackItemVO,
    mapBalance: (Long) -> String,
    onGetCashbackButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.backgroundSecondary, AppTheme.shapes.large)
            .padding(AppTheme.spacing.large),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is capped at 287 by 151 dp but may be smaller to fit the card. A null content
        // description makes accessibility services skip it as decorative.
        Image(
            painter = getImage(vo.type),
            contentDescription = null,
            modifier = Modifier.sizeIn(maxWidth = 287.dp, maxHeight = 151.dp),
        )

        AnimatedBalanceText(
            balance = vo.balance,
            mapBalance = mapBalance,
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.backgroundTertiary, AppTheme.shapes.medium)
                .padding(AppTheme.spacing.medium),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline,
        )

        // This flag is computed once so that enabled and shimmer always agree. Only AVAILABLE
        // enables the button. LOADING and NOT_AVAILABLE both disable it, and LOADING also turns on
        // the loading state.
        val isAvailable = vo.status == ActualCashbackItemVO.CashbackStatus.AVAILABLE
        CustomButton(
            "MainActionButton",
            ButtonStyle.Primary,
            ComponentSize.Large,
            onGetCashbackButtonClick,
            Modifier
                .fillMaxWidth()
                .shimmerEffect(isAvailable),
            enabled = isAvailable,
            isLoading = vo.status == ActualCashbackItemVO.CashbackStatus.LOADING,
        ) {
            Text(text = StringResources.getString(R.string.get_cashback))
        }

        Text(
            text = getDescription(vo.status),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacing.medium),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
private fun getImage(type: ActualCashbackItemVO.CashbackType): Painter {
    // With no else branch, this when compiles only while it covers every CashbackType, so a new
    // type needs its own drawable here.
    return ImageResources.getPainter(when (type) {
        ActualCashbackItemVO.CashbackType.USUAL -> R.drawable.pic_place_cashback
        ActualCashbackItemVO.CashbackType.PREMIUM -> R.drawable.pic_place_cashback_premium
    })
}

@Composable
private fun getDescription(status: ActualCashbackItemVO.CashbackStatus): String {
    return StringResources.getString(when (status) {
        // LOADING shares the AVAILABLE text, so the description stays the same when the status
        // switches between these two. Only NOT_AVAILABLE shows the second text.
        ActualCashbackItemVO.CashbackStatus.LOADING,
        ActualCashbackItemVO.CashbackStatus.AVAILABLE -> R.string.cahsback_today_text_1

        ActualCashbackItemVO.CashbackStatus.NOT_AVAILABLE -> R.string.cahsback_today_text_2
    })
}
