/*
 * Presenter for a stories screen that drives loading, event forwarding, orientation and analytics.
 * On create it locks screen orientation and loads stories through the position tracker, moving the
 * loadable state from loading to data once loading finishes. Each time a StoriesFragment attaches,
 * it collects item positions from the tracker and hands each one to the view. On destroy it clears
 * the forced orientation before the base teardown runs.
 */
package com.mimenex.trading.modules.stories.viewer

import galbeTia.StoryAdvanceMode
import android.os.Bundle
import androidx.core.view.WindowInsetsCompat
import com.mimenex.trading.common.analitycs.StoryAnalytics
import com.mimenex.trading.presentation.loadable.LoadableStatePresenter
import story.frame.StoryFrameItem
import app.fullscreen.NavigationController
import kotlinx.coroutines.flow.Flow
import app.mvp.ScopeProvider
import app.lanterel.orientation.LanterelScreenOrientationController
import app.stories.positions.StoryPositionTracker
import app.trading.screens.WindowInsetsHolder

class StoriesPresenter(
    coroutineScopeFactory: ScopeProvider,
    windowInsetsObserver: WindowInsetsHolder,
    private val storiesInteractor: StoryPositionTracker,
    private val fullscreenController: NavigationController,
    private val storiesAnalytics: StoryAnalytics,
    private val screenOrientationController: LanterelScreenOrientationController,
) : LoadableStatePresenter<StoriesFragment>(coroutineScopeFactory) {

    /**
     * The loading state is set before the job starts so the view can show progress, and markData
     * runs only after ensureStoriesLoaded returns inside the job.
     */
    private fun loadStories() {
        markLoading()
        launchApiLoadingJob {
            storiesInteractor.ensureStoriesLoaded()
            markData()
        }
    }

    /**
     * Public retry entry that repeats the same loading sequence onCreate starts.
     */
    fun reloadStories() {
        loadStories()
    }

    // Forwards story events from the interactor to the attached view.
    private fun observeWindowInsets() {
        // A new collection starts on every attach, and the view is read on each emission, so
        // emissions that arrive while no view is attached are dropped by the safe call.
        launch {
            storiesInteractor.observeItemPositions().collect {
                view?.showStoryEvent(it)
            }
        }
    }

    /**
     * Exposes the holder's insets state unchanged for the view to collect.
     */
    val windowInsetsFlow: Flow<WindowInsetsCompat> = windowInsetsObserver.insetsState

    fun enterFullscreen() {
        fullscreenController.popScreen()
    }

    fun onStoryClicked(item: StoryFrameItem) {
        storiesAnalytics.trackStoryClose(storyId = item.storyId, frameNumber = item.frameNumber)
    }

    fun trackStoryAction(
        storyId: Long?,
        frameNumber: Int?,
        actionType: StoryAdvanceMode,
        from: String,
        hasButton: Boolean? = null,
    ) {
        // Every argument is passed through unchanged, and hasButton stays null unless the caller
        // supplies it.
        storiesAnalytics.trackStoryPostOpen(
            storyId = storyId,
            frameNumber = frameNumber,
            actionType = actionType,
            from = from,
            hasButton = hasButton,
        )
    }

    override fun onViewAttached(view: StoriesFragment) {
        super.onViewAttached(view)
        observeWindowInsets()
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // The lock is paired with clearForcedOrientation in onDestroy, so it spans the presenter's
        // lifetime.
        screenOrientationController.lockOrientation()
        loadStories()
    }

    override fun onDestroy() {
        screenOrientationController.clearForcedOrientation()
        super.onDestroy()
    }
}
