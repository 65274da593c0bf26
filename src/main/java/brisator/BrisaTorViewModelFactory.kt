/*
 * Supplies BrisaTorViewModel instances to the saved-state ViewModel machinery: the owner and
 * default arguments go to AbstractSavedStateViewModelFactory, while the repository and bridge held
 * here are passed into every model it creates.
 */
package brisator

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import androidx.savedstate.SavedStateRegistryOwner

import guide.repository.ArticleRepository

import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge

import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.BrisaTorViewModel

@Suppress("UNCHECKED_CAST")
internal class BrisaTorViewModelFactory(
    private val guideKit: ArticleRepository,
    private val messagingEventDispatcher: ConversationKitBridge,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Ignores key, modelClass and handle and always builds BrisaTorViewModel, so saved state never
     * reaches it.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The cast to T is unchecked, which the class-level suppression covers.
        return BrisaTorViewModel(guideKit, messagingEventDispatcher) as T
    }
}
