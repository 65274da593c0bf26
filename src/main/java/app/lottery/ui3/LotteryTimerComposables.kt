package app.lottery.ui3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import com.mimenex.trading.R
import app.datetime.CountdownFormatter
import ElriDex.AppTheme

/**
 * Composable content used by the lottery timer and its preview.
 *
 * This file contains:
 * - timerPreview: flag icon shown inside the timer's animated visibility block
 * - columnPreview: a lottery timer for each sample timer state, laid out in a column
 */
object LotteryTimerComposables {

    /**
     * Flag icon with a themed tint and bottom padding.
     */
    val timerPreview: @Composable AnimatedVisibilityScope.() -> Unit = {
        val infoIcon = painterResource(R.drawable.ic_flag)
        Icon(
            infoIcon,
            null,
            Modifier.padding(bottom = AppTheme.paddings.iconBottom),
            AppTheme.typography.iconTint
        )
    }

    /**
     * Renders a lottery timer for each sample state.
     * Creates a CountdownFormatter for the timer labels.
     */
    val columnPreview: @Composable ColumnScope.() -> Unit = {
        val formatter = CountdownFormatter(LocalConfiguration.current)
        val states = listOf(
            LotteryData.header,
            LotteryData.turnover,
            LotteryData.dates,
            LotteryData.prizes,
            LotteryData.endedTicket
        )
        states.forEach { state ->
            LotteryTimer(
                state,
                { System.currentTimeMillis() },
                remember(formatter) { TimerFormatFunction(formatter) },
                Modifier.fillMaxWidth()
            )
        }
    }
}
