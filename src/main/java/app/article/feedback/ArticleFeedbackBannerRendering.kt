/*
 * Holds a fixed snapshot of a feedback banner's state and its option-click callback, both copied
 * from a mutable Builder at construction. toBuilder copies them back into a fresh Builder, so a
 * caller can change one value and build again. updateState applies a function to the current state
 * rather than replacing it.
 */
package app.article.feedback

import ui.quickreply.QuickReplyOption
import zendesk.logger.Logger

class ArticleFeedbackBannerRendering(builder: Builder) {
  val state: ArticleFeedbackBannerState = builder.state
  val onFeedbackBannerOptionClicked: (QuickReplyOption) -> Unit = builder.onFeedbackBannerOptionClicked

  constructor() : this(Builder())

  fun toBuilder(): Builder = Builder(this)


  private companion object

  class Builder() {
    constructor(rendering: ArticleFeedbackBannerRendering) : this() {
      this.onFeedbackBannerOptionClicked = rendering.onFeedbackBannerOptionClicked
      this.state = rendering.state
    }

    fun setOnFeedbackBannerOptionClicked(onFeedbackBannerOptionClicked: (QuickReplyOption) -> Unit): Builder {
      this.onFeedbackBannerOptionClicked = onFeedbackBannerOptionClicked
      return this
    }

    // Default click handler: only reports that no handler was set
    private fun logMissingOptionClick(it: QuickReplyOption) = Logger.w("ArticleFeedbackBannerRendering", "FeedbackBannerOptionClicked == null")

    /**
     * Until a handler is set, clicks go to a warning log, so a built rendering never has a null
     * callback.
     */
    var onFeedbackBannerOptionClicked: (QuickReplyOption) -> Unit = ::logMissingOptionClick
      private set
    var state: ArticleFeedbackBannerState = ArticleFeedbackBannerState()
      private set

    /**
     * The transform sees the current state, so for example copy(textColor = c) keeps the other
     * fields.
     */
    fun updateState(stateUpdate: (ArticleFeedbackBannerState) -> ArticleFeedbackBannerState): Builder {
      this.state = stateUpdate(this.state)
      return this
    }

    fun build(): ArticleFeedbackBannerRendering = ArticleFeedbackBannerRendering(this)
  }
}
