/*
 * Returns a remembered error slot: once a TextSource is set, the next composition shows that text
 * as an error on the current view, then clears the slot.
 */
package compose.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import app.snackbar.analytics.showError
import app.text.styling.TextSource
import app.text.styling.resolveText

@Composable
fun rememberErrorSnackbarEffect() : MutableState<TextSource?> {
    val errorState = remember { mutableStateOf<TextSource?>(null) }
    errorState.value?.let {
        LocalView.current.showError(it.resolveText())
        // Resetting to null keeps later recompositions from showing the same error again.
        errorState.value = null
    }
    return errorState
}
