package dashboard.whatsnew.ui

import dashboard.whatsnew.PostFeedListener

/**
 * Passes each post id to receiver.onPostClicked as a (String) -> Unit callback.
 */
private class OnPostClickAdapter(
    private val receiver: PostFeedListener
) : (String) -> Unit {

  override fun invoke(postId: String) = receiver.onPostClicked(postId)
}
