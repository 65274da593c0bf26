/*
 * Sets a conversation's title text and its color on a text view that is looked up once when the
 * holder is built.
 */
package app.conversation.cell

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import app.resourceids.ResourceIds

class ConversationTitleHolder(view: View) {
  private val titleView: TextView = view.findViewById(ResourceIds.conversationMessageTitle)

  fun bindTitle(conversationTitle: String, @ColorInt conversationTitleTextColorInt: Int) {
    titleView.text = conversationTitle
    titleView.setTextColor(conversationTitleTextColorInt)
  }
}
