package app.marathon2

import androidx.compose.runtime.Composable
import app.marathon.ui.MarathonUiScreen
import theme.AppTheme

/**
 * Compose content of the Marathon screen: the Marathon UI wrapped in [AppTheme].
 */
object MarathonComposables {

    /**
     * Held in a property so AppTheme always receives this same lambda instance.
     */
    private val contentComposable: @Composable () -> Unit = { MarathonUiScreen() }

    val wrapperComposable: @Composable () -> Unit = { AppTheme(content = contentComposable) }
}
