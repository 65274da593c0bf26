/*
 * Recolors the conversation divider, found once at construction, by filling its background with a
 * solid color.
 */
package app.conversation.cell

import android.view.View
import app.resourceids.ResourceIds

class DividerHolder(view: View) {

  private val dividerView: View = view.findViewById(ResourceIds.conversationDivider)

  fun setDividerColor(dividerColor: Int) {
    dividerView.setBackgroundColor(dividerColor)
  }
}
