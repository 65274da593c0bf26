/*
 * Saved-state factory that answers every request with a new PlaceholderViewModel, whatever class
 * is asked for.
 */
package app.conversation.repository

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class EmptyViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * key, modelClass and handle are all ignored. The handle is not passed on, so the view model
     * gets no saved state.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = PlaceholderViewModel() as T
}
