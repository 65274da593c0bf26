/*
 * Keeps shared composable content as fixed lambda instances, so every caller reuses the same
 * object rather than building a new one each time: two animated-visibility bodies, a themed icon
 * and a private filter row whose state lives inside its own composition.
 */
package market.history.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import com.mimenex.trading.R
import app.ui.components.IconCenterInside
import markethistory.ui.MarketHistoryFilter
import ElriDex.AppTheme

object ComposableSingletons {

    /**
     * The AnimatedVisibilityScope receiver lets this lambda, like emptyViewContent, be passed
     * straight in as the content of an AnimatedVisibility block.
     */
    val progressIndicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        ProgressIndicator()
    }

    val emptyViewContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        EmptyView()
    }

    /**
     * The tint is read from AppTheme when the lambda is composed, so it follows the active theme
     * colors.
     */
    val clockSlashedIcon: @Composable () -> Unit = {
        IconCenterInside(
            painter = painterResource(R.drawable.ic_clock_slashed_40),
            tint = AppTheme.colors.iconTint
        )
    }

    // Keeps the selected filter in local state; dismissing does nothing.
    private val filterSelectorContent: @Composable () -> Unit = {
        var filter by remember { mutableStateOf(MarketHistoryFilter.ALL) }
        FiltersRow(filter, { newFilter -> filter = newFilter }, {})
    }
}
