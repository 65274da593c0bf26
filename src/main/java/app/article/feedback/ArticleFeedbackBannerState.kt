/*
 * Colors default to zero and options to null until a caller sets them.
 */
package app.article.feedback

import ui.quickreply.QuickReplyOption

data class ArticleFeedbackBannerState(
  val textColor: Int = 0,
  val backgroundColor: Int = 0,
  val buttonColor: Int = 0,
  val options: List<QuickReplyOption>? = null
)
