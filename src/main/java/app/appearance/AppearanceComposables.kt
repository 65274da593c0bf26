package app.appearance

import androidx.compose.runtime.Composable
import app.appearance.ui.AppearanceUiScreen
import app.theme.AppTheme

/**
 * Composable content lambdas of the appearance screen.
 */
internal object AppearanceComposables {

    /** The appearance screen wrapped in [AppTheme]. */
    internal val previewContent: @Composable () -> Unit = { AppTheme(appearanceContent) }

    /**
     * Read only when previewContent runs, so declaring it after previewContent causes no
     * initialization problem.
     */
    private val appearanceContent: @Composable () -> Unit = { AppearanceUiScreen() }
}
