package app.flow2

import app.ui.theme.AppTheme
import androidx.compose.runtime.Composable
import app.lottery.ui3.LotteryUiScreen

object LotteryComposables {

    // Lottery screen wrapped in the app theme.
    val lotteryContent: @Composable () -> Unit = {
        AppTheme(previewContent)
    }

    /** The themed lottery screen, called as a composable. */
    @Composable
    fun LotteryContent() {
        lotteryContent()
    }

    private val previewContent: @Composable () -> Unit = {
        LotteryUiScreen()
    }
}
