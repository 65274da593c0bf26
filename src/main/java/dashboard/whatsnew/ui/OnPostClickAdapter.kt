package dashboard.whatsnew.ui

import dashboard.whatsnew.PostFeedListener

/**
 * Passes each post id to receiver.onPostClick as a (String) -> Unit callback.
 */
private class OnPostClickAdapter(
    private val receiver: PostFeedListener
) : (String) -> Unit {

  override fun invoke(postId: String) = receiver.onPostClick(postId)
}
