package dashboard.whatsnew.ui

import dashboard.whatsnew.PostFeedListener

/**
 * Passes each post id to receiver.onPostViewed as a (String) -> Unit callback.
 */
private class OnPostVisibleAdapter(
    private val receiver: PostFeedListener
) : (String) -> Unit {

  override fun invoke(postId: String) = receiver.onPostViewed(postId)
}
