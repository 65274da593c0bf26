/*
 * Exposes a composable lambda, run inside an AnimatedVisibilityScope, that draws a progress
 * indicator for an Int progress.
 */
package app.inappupdate

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope

object InAppUpdateComposables {
    val inAppUpdateLambda: @Composable AnimatedVisibilityScope.(progress: Int) -> Unit = {
        renderProgressIndicator(it)
    }
}
