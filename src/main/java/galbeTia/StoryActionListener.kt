/*
 * Receives taps and holds, on the whole story or on one frame item, each with its advance mode.
 */
package galbeTia

import story.frame.StoryFrameItem

interface StoryActionListener {
    fun onTap(actionType: StoryAdvanceMode)
    fun onHold(actionType: StoryAdvanceMode)
    fun onItemTap(item: StoryFrameItem, actionType: StoryAdvanceMode)
    fun onItemHold(item: StoryFrameItem, actionType: StoryAdvanceMode)
}
