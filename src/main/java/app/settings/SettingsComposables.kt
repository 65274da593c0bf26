/*
 * Wraps the settings screen content in AppTheme and exposes the result as one public composable
 * lambda.
 */
package app.settings

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import dashboard.settings.ui.SettingsUiScreen

internal object SettingsComposables {

    private val settingsContentLambda: @Composable () -> Unit = {
        SettingsUiScreen()
    }

    val settingsPreviewLambda: @Composable () -> Unit = {
        AppTheme(settingsContentLambda)
    }

}
