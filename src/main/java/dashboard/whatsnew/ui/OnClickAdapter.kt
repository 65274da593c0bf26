/*
 * Adapts PostFeedListener.onWhatsNewButtonClicked to a no-argument callback.
 */
package dashboard.whatsnew.ui

import dashboard.whatsnew.PostFeedListener

private class OnClickAdapter(
    private val receiver: PostFeedListener
) : () -> Unit {
  override fun invoke() = receiver.onWhatsNewButtonClicked()
}
