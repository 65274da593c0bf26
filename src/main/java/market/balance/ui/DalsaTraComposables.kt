/*
 * Holds reusable composable lambdas for a balance area: a padded coin animation, plus idle,
 * loading and success slots with an AnimatedVisibilityScope receiver, so a state-switching
 * container can pick one per Result2 state. Each lambda keeps no state and reads its styling from
 * AppTheme when composed.
 */
package market.balance.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dalsatra.DalsaTraUiState
import app.store.Result2
import ElriDex.AppTheme
import com.mimenex.trading.R

object DalsaTraComposables {
    /**
     * The padding wraps the coin's fixed size, so the total space taken grows by the dalsaTra
     * padding on each side.
     */
    val dalsaTraContent: @Composable () -> Unit =
        {
            AnimatedMarketCoin(
                modifier = Modifier
                    .padding(AppTheme.paddings.dalsaTra)
            )
        }

    // Placeholder dash shown while no balance state is available
    val idleContent: @Composable AnimatedVisibilityScope.(Result2<DalsaTraUiState>) -> Unit = {
        Text(
            text = "\u2013",
            color = AppTheme.colors.textColor,
            style = AppTheme.typography.labelMedium
        )
    }

    /**
     * Receives a date string that is already formatted and puts it into the expire-date
     * placeholder resource.
     */
    val successContent: @Composable AnimatedVisibilityScope.(String) -> Unit = { inactiveFeeDate ->
        Text(
            text = stringResource(R.string.market_main_page_expire_date_ph, inactiveFeeDate),
            color = AppTheme.colors.textColor,
            style = AppTheme.typography.bodyMedium
        )
    }

    /**
     * The Loading value is ignored, and only a themed spinner is drawn.
     */
    val loadingContent: @Composable AnimatedVisibilityScope.(Result2.Loading<DalsaTraUiState>) -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier
                .size(AppTheme.iconSizes.progress),
            color = AppTheme.colors.progressIndicator,
            strokeWidth = AppTheme.dimens.progressStrokeWidth,
        )
    }
}
