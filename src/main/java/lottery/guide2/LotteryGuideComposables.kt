package lottery.guide2

import androidx.compose.runtime.Composable
import app.lottery.guide.LotteryGuideUiScreen
import theme.AppTheme

internal object LotteryGuideComposables {

    /**
     * Provides guide UI screen.
     */
    val guideContent: @Composable () -> Unit = {
        LotteryGuideUiScreen()
    }

    /**
     * Renders the guide screen inside the app theme.
     */
    val guidePreview = @Composable {
        // Reuses guideContent, so the preview renders exactly what the screen renders, inside
        // AppTheme.
        AppTheme(guideContent)
    }

    /** The guide screen inside the app theme (what the guide fragment shows). */
    @Composable
    fun Wrapper() {
        guidePreview()
    }
}
