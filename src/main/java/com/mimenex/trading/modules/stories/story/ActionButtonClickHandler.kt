package com.mimenex.trading.modules.stories.story

import storyframe.StoryFrameAdapterItem

// Forwards action button clicks of a story frame to the presenter.
internal class ActionButtonClickHandler(private val presenter: StoryPresenter) : (StoryFrameAdapterItem) -> Unit {

    /**
     * The clicked item is passed to the presenter unchanged.
     */
    override fun invoke(item: StoryFrameAdapterItem) {
        presenter.onItemSelected(item)
    }
}
