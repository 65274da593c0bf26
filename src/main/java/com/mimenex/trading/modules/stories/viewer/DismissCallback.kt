/*
 * Routes drag-to-dismiss gestures to the stories fragment: dragging pauses progress, snapping back
 * resumes it, and dismissing enters fullscreen.
 */
package com.mimenex.trading.modules.stories.viewer

import com.mimenex.trading.views.dismissable.DismissableView.DismissListener

class DismissCallback(private val fragment: StoriesFragment) : DismissListener {
    override fun onDragStarted() { fragment.pauseProgress() }
    override fun onSnapBack() { fragment.resumeProgress() }
    override fun onDismiss() { fragment.storiesPresenter.enterFullscreen() }
}
