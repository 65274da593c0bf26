/*
 * Shows one story from its presenter in loading, data or error states, and passes gestures on to
 * the enclosing stories viewer when there is one. The viewer is found as the parent fragment. With
 * a viewer, taps and holds on the story move it back or forward; without one, the fragment shows
 * its own close buttons and a hold closes through the presenter. Taps and holds on frame items are
 * logged with the frame's story id, its number and whether it has a button link. The viewer pauses
 * and resumes the progress animation through the public methods.
 */
package com.mimenex.trading.modules.stories.story

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.stories.StoryScreenVO
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentStoryBinding
import com.mimenex.trading.modules.stories.viewer.StoriesFragment
import com.mimenex.trading.presentation.loadable.LoadableStateFragment
import fragment.launchWhenStarted
import galbeTia.StoryActionListener
import galbeTia.StoryAdvanceMode
import presenters.PresenterFactory
import story.frame.StoryFrameItem
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * One story: its frames in a [com.mimenex.trading.views.story.StoryView]. Inside the stories
 * viewer a finished story hands over to the next one; opened alone, it closes.
 */
class StoryFragment : LoadableStateFragment<StoryPresenter>(
    R.layout.fragment_story,
    PresenterFactory { ScreenComponentProvider.requireValue().storyPresenter() },
) {

    private val binding by FragmentViewBindingProperty { fragment: StoryFragment ->
        ViewBindingFactory(ViewBindingReflector(FragmentStoryBinding::class.java)).invoke(fragment) as FragmentStoryBinding
    }

    // Read on first access from the arguments set by newInstance.
    val storyId: Long by lazy { BundleArgumentProvider(this, ARG_STORY_ID, null).invoke() as Long }

    // Null when the fragment is not hosted inside a StoriesFragment.
    private val storiesViewer: StoriesFragment?
        get() = parentFragment as? StoriesFragment

    private val storyActionListener = object : StoryActionListener {
        override fun onTap(actionType: StoryAdvanceMode) {
            // Without a viewer, a tap does nothing.
            storiesViewer?.showPreviousStory(actionType)
        }

        override fun onHold(actionType: StoryAdvanceMode) {
            // showNextStory returns Unit, so closeFullscreen runs only when there is no viewer.
            storiesViewer?.showNextStory(actionType) ?: presenter.closeFullscreen()
        }

        override fun onItemTap(item: StoryFrameItem, actionType: StoryAdvanceMode) =
            logFrame(item, actionType, FROM_NEXT_FRAME)

        override fun onItemHold(item: StoryFrameItem, actionType: StoryAdvanceMode) =
            logFrame(item, actionType, FROM_PREVIOUS_FRAME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both close controls show only when the story stands alone; inside the viewer, the
        // viewer's own close button is used.
        binding.closeButton.isVisible = storiesViewer == null
        binding.closeButton.setOnClickListener { presenter.closeFullscreen() }
        binding.storyView.setCloseButtonVisible(storiesViewer == null)
        binding.storyView.setOnCloseClickListener { presenter.closeFullscreen() }
        binding.storyView.setOnStoryFrameSelectedListener(storyActionListener)
        binding.storyView.setOnActionButtonClickListener(ActionButtonClickHandler(presenter))
        // The retry uses the id from the arguments.
        binding.errorView.tryAgainButton.setOnClickListener { presenter.reloadStory(storyId) }
        launchWhenStarted { presenter.windowInsetsState.collect(WindowInsetsHandler(this@StoryFragment)) }
    }

    override fun onPause() {
        // Paused before super and resumed after it, so progress stops as the fragment leaves the
        // foreground and restarts once it is back.
        binding.storyView.pauseAnimator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.storyView.resumeAnimator()
    }

    fun showStory(story: StoryScreenVO) {
        binding.storyView.setStoryState(story.storyVO)
    }

    fun onApplyWindowInsets(insets: WindowInsetsCompat) {
        binding.storyView.insets = insets
    }

    fun pauseProgress() = binding.storyView.pauseAnimator()

    fun resumeProgress() = binding.storyView.resumeAnimator()

    /** The frame on screen, for the viewer's analytics; null before the story has loaded. */
    fun currentFrameOrNull(): StoryFrameItem? = view?.let { binding.storyView.getCurrentStoryFrameOrNull() }

    private fun logFrame(item: StoryFrameItem, actionType: StoryAdvanceMode, from: String) {
        // hasButton is true when the frame has a button link.
        presenter.logStoryAction(item.storyId, item.frameNumber, actionType, from, item.buttonLink != null)
    }

    override fun showLoading() = showOnly(binding.progressBar)

    override fun showData() = showOnly(binding.storyView)

    override fun showError() = showOnly(binding.errorView.root)

    private fun showOnly(shown: View) {
        // Exactly one of the three views is visible, and the other two are hidden.
        listOf(binding.progressBar, binding.storyView, binding.errorView.root).forEach { it.isVisible = it == shown }
    }

    companion object {
        private const val ARG_STORY_ID = "story_id"
        private const val FROM_NEXT_FRAME = "next_frame"
        private const val FROM_PREVIOUS_FRAME = "previous_frame"

        /**
         * The id is kept in the arguments, so it survives recreation and storyId can read it back.
         */
        fun newInstance(storyId: Long): StoryFragment =
            StoryFragment().apply { arguments = bundleOf(ARG_STORY_ID to storyId) }
    }
}
