/*
 * Holds the count of unseen what's-new posts in a state flow that starts as null.
 * refreshUnseenCount loads the count from WhatsNewUseCase, onPostSeen lowers it by one when the
 * repository's markPreviewSeen returns true, and resetUnseenCount sets it to zero.
 */
package app.whatsnew2

import solbeVia.FlowDelegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UnseenPostsCounter(
    private val whatsNewRepository: WhatsNewRepository,
    private val whatsNewUseCase: WhatsNewUseCase
) {

    private val mutableUnseenCount = MutableStateFlow<Int?>(null)
    val unseenCount: StateFlow<Int?> = mutableUnseenCount
    var unseenPostsCount: Int? by FlowDelegates.stateFlowProperty(mutableUnseenCount)
        private set

    suspend fun refreshUnseenCount() {
        unseenPostsCount = whatsNewUseCase.countUnseenPosts()
    }

    fun onPostSeen(id: String) {
        if (whatsNewRepository.markPreviewSeen(id)) {
            // A count that has not loaded yet stays null; otherwise, for example, 3 becomes 2.
            unseenPostsCount = unseenPostsCount?.dec()
        }
    }

    fun resetUnseenCount() {
        unseenPostsCount = 0
    }
}

/** The name the what's-new presenter gives the unseen posts counter. */
typealias UnseenWhatsNewPostsUseCase = UnseenPostsCounter
