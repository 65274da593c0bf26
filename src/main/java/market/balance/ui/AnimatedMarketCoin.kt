/*
 * Shows the coin_rotate raw Lottie animation at the theme's coin icon size, with caller modifiers
 * applied first and the size added after them.
 */
package market.balance.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ElriDex.AppTheme
import app.ui.components.CustomLottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.mimenex.trading.R

@Composable
fun AnimatedMarketCoin(
    modifier: Modifier = Modifier
) {
    // The value stays null until the resource loads, and reading it here recomposes this once
    // loading finishes.
    val coinLottieComposition = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.coin_rotate),
    )
    CustomLottieAnimation(
        composition = coinLottieComposition.value,
        modifier = modifier.size(AppTheme.iconSizes.coin)
    )
}
