package com.mimenex.trading.modules.whatsnew.post

/**
 * Automatically generated from the [WhatsNewPostFragment.onLinkClicked] function.
 * @see WhatsNewPostFragment.onLinkClicked Automatically generated from this function
 */
internal class OnLinkClickedAction(
  private val receiver: WhatsNewPostFragment
) : (String) -> Unit {
  /**
   * Forwards the url unchanged to the fragment; no validation or parsing happens here.
   */
  @Suppress("NOTHING_TO_INLINE")
  override fun invoke(url: String) = receiver.onLinkClicked(url)
}
