/*
 * Pages through the stories list, opens at the requested story once, and moves between stories
 * when its child story fragments ask. The presenter pushes lists through showStoryEvent. The pager
 * adapter exists only while the view does, and list events that arrive without it are ignored.
 * Children call showNextStory and showPreviousStory. These change the page and track the move with
 * the frame of the current child fragment, or only with the page id when that fragment is not
 * found. Moving past the last story runs closeStories.
 */
package com.mimenex.trading.modules.stories.viewer

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.di3.ScreenComponentProvider
import app.stories.positions.StoryEvent
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentStoriesBinding
import com.mimenex.trading.modules.stories.story.StoryFragment
import com.mimenex.trading.presentation.loadable.LoadableStateFragment
import fragment.launchWhenStarted
import galbeTia.StoryAdvanceMode
import presenters.PresenterFactory
import story.pager.StoryPagerAdapter
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The stories viewer: every story in a pager, opened at the chosen one. A finished story moves on
 * to the next; after the last one, or on a swipe down, the viewer closes.
 */
class StoriesFragment : LoadableStateFragment<StoriesPresenter>(
    R.layout.fragment_stories,
    PresenterFactory { ScreenComponentProvider.requireValue().storiesPresenter() },
) {

    // Makes the presenter readable from outside this class.
    val storiesPresenter: StoriesPresenter
        get() = presenter

    private val binding by FragmentViewBindingProperty { fragment: StoriesFragment ->
        ViewBindingFactory(ViewBindingReflector(FragmentStoriesBinding::class.java)).invoke(fragment)
    }

    // Read on first access from the arguments set by newInstance.
    private val initialStoryId: Long by lazy { ArgumentLoader(this, ARG_INITIAL_STORY_ID, null).invoke() as Long }

    // Null while there is no view, which turns showStoryEvent, currentStoryFragment and
    // currentPageId lookups into no-ops.
    private var pagerAdapter: StoryPagerAdapter? = null
    // Makes the jump to the initial story happen at most once per view.
    private var isInitialStoryShown = false
    // Kept in a field so the same instance can be unregistered in onDestroyView.
    private val pageChangeListener = PageChangeListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a recreation with saved state, the initial jump is skipped.
        isInitialStoryShown = savedInstanceState != null
        // The pages are child fragments tied to the view's lifecycle, not to the fragment's.
        pagerAdapter = StoryPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.storiesViewPager.adapter = pagerAdapter
        binding.storiesViewPager.registerOnPageChangeCallback(pageChangeListener)
        binding.storiesRoot.listener = DismissCallback(this)
        binding.closeButton.setOnClickListener { closeStories() }
        binding.errorView.tryAgainButton.setOnClickListener { presenter.reloadStories() }
        launchWhenStarted { presenter.windowInsetsFlow.collect(InsetsAdapter(this@StoriesFragment)) }
    }

    override fun onDestroyView() {
        binding.storiesViewPager.unregisterOnPageChangeCallback(pageChangeListener)
        // Clearing the adapter and the field releases the pages with the view; showStoryEvent
        // returns early until a new view sets them again.
        binding.storiesViewPager.adapter = null
        pagerAdapter = null
        super.onDestroyView()
    }

    fun showStoryEvent(event: StoryEvent) {
        val adapter = pagerAdapter ?: return
        adapter.submitList(event.items)
        if (!isInitialStoryShown) {
            // For ids 7, 9 and 12 and an initial id of 9, the index is 1. An id not in the list
            // gives -1 and the page stays where it is.
            val index = adapter.indexOfItemId(initialStoryId)
            // false moves to the page without a scroll animation.
            if (index >= 0) binding.storiesViewPager.setCurrentItem(index, false)
            // Set even when the story was not found, so later list updates never move the page.
            isInitialStoryShown = true
        }
    }

    fun onApplyWindowInsets(insets: WindowInsetsCompat) {
        binding.closeButton.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
    }

    /** Tracks a move to another story, made by the user or by a finished story. */
    fun advance(actionType: StoryAdvanceMode, from: String) {
        // The frame comes from the current child. If that child or its view is missing, the story
        // id falls back to the page's id and the frame number and button flag are sent as null.
        val frame = currentStoryFragment()?.currentFrameOrNull()
        presenter.trackStoryAction(
            storyId = frame?.storyId ?: pagerAdapter?.let { currentPageId(it) },
            frameNumber = frame?.frameNumber,
            actionType = actionType,
            from = from,
            hasButton = frame?.let { it.buttonLink != null },
        )
    }

    fun showNextStory(actionType: StoryAdvanceMode) {
        // On page 2 of 3 pages, next is 3, which is not below 3, so the viewer closes; with no
        // adapter the count is 0 and it closes too.
        val next = binding.storiesViewPager.currentItem + 1
        if (next < (pagerAdapter?.itemCount ?: 0)) {
            binding.storiesViewPager.currentItem = next
            // Tracked after the page change, so advance looks at the newly selected page.
            advance(actionType, FROM_NEXT_POST)
        } else {
            closeStories()
        }
    }

    fun showPreviousStory(actionType: StoryAdvanceMode) {
        val previous = binding.storiesViewPager.currentItem - 1
        // On the first page nothing happens: no move, no tracking and no close.
        if (previous >= 0) {
            binding.storiesViewPager.currentItem = previous
            advance(actionType, FROM_PREVIOUS_POST)
        }
    }

    fun pauseProgress() {
        currentStoryFragment()?.pauseProgress()
    }

    fun resumeProgress() {
        currentStoryFragment()?.resumeProgress()
    }

    private fun closeStories() {
        // The current frame is reported only when there is one.
        currentStoryFragment()?.currentFrameOrNull()?.let(presenter::onStoryClicked)
        presenter.enterFullscreen()
    }

    // Null when the current index is past the list, for example index 0 with an empty list.
    private fun currentPageId(adapter: StoryPagerAdapter): Long? =
        binding.storiesViewPager.currentItem.takeIf { it < adapter.itemCount }?.let(adapter::getItemId)

    // FragmentStateAdapter tags each page's fragment "f" + its item id.
    private fun currentStoryFragment(): StoryFragment? {
        val adapter = pagerAdapter ?: return null
        val id = currentPageId(adapter) ?: return null
        // Null when no fragment has that tag yet, or when it is not a StoryFragment.
        return childFragmentManager.findFragmentByTag("f$id") as? StoryFragment
    }

    override fun showLoading() = showOnly(binding.progressBar)

    override fun showData() = showOnly(binding.storiesViewPager)

    override fun showError() = showOnly(binding.errorView.root)

    private fun showOnly(shown: View) {
        // Exactly one of the three views is visible, and the other two are hidden.
        listOf(binding.progressBar, binding.storiesViewPager, binding.errorView.root).forEach { it.isVisible = it == shown }
    }

    companion object {
        private const val ARG_INITIAL_STORY_ID = "initial_story_id"
        private const val FROM_NEXT_POST = "next_post"
        private const val FROM_PREVIOUS_POST = "previous_post"

        /**
         * The id is kept in the arguments, so it survives recreation and initialStoryId can read
         * it back.
         */
        fun newInstance(initialStoryId: Long): StoriesFragment =
            StoriesFragment().apply { arguments = bundleOf(ARG_INITIAL_STORY_ID to initialStoryId) }
    }
}
