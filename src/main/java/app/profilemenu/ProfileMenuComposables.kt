package app.profilemenu

import androidx.compose.runtime.Composable
import app.profilemenu2.ProfileMenuUiScreen
import app.theme.AppTheme

object ProfileMenuComposables{
    /**
     * Private, so outside code uses only the themed previewLambda.
     */
    private val contentLambda: @Composable () -> Unit = {
        ProfileMenuUiScreen()
    }

    // The profile menu screen wrapped in the app theme
    val previewLambda: @Composable () -> Unit = {
        AppTheme(contentLambda)
    }
}
