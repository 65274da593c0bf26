/*
 * Shows or hides a circular spinner with an animated transition, driven only by the visible flag
 * the caller passes.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LoadingIndicator(
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    // Fade and scale run together on both entry and exit, and the spinner leaves composition once
    // the exit finishes.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut(),
        modifier = modifier
    ) {
        // No progress value is passed, so the spinner is indeterminate.
        CircularProgressIndicator()
    }
}
