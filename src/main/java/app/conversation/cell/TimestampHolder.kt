/*
 * Shows a formatted date string in a conversation item's timestamp view, in a given color.
 */
package app.conversation.cell

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import app.resourceids.ResourceIds

/**
 * View holder of timestamp view in conversation item
 */
class TimestampHolder(view: View) {

  private val timestampView: TextView = view.findViewById(ResourceIds.conversationTimeStamp)

  companion object

  fun bindTimestamp(formattedDate: String, @ColorInt dateTimeStampColor: Int) {
    timestampView.text = formattedDate
    // Alpha is reset to 0.65 on every bind, so the given color is drawn at 65% of its own opacity.
    timestampView.alpha = 0.65f
    timestampView.setTextColor(dateTimeStampColor)
  }
}
