/*
 * Sealed set of UI effects; its single variant requests an error snackbar whose text is given as a
 * TextSource.
 */
package app.ui.event

import app.text.styling.AppResources

sealed interface UiEffect {
    data class ShowErrorSnackbar(val textSource: AppResources.TextSource) : UiEffect
}
