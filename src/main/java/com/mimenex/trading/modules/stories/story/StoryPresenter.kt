/*
 * Drives one story screen. Creating the view loads the story by the view's id and passes it to the
 * view. Attaching the view schedules marking that story seen after a one-second delay. A frame
 * button click is always tracked, and a frame with a link also opens it, pops the screen and
 * records a tools click.
 */
package com.mimenex.trading.modules.stories.story

import galbeTia.StoryAdvanceMode
import com.mimenex.trading.common.analitycs.StoryAnalytics
import com.mimenex.trading.presentation.loadable.LoadableStatePresenter
import story.frame.StoryFrameItem
import app.fullscreen.NavigationController
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.mvp.ScopeProvider
import app.network.ApiException2
import app.network.RequestException
import app.trading.screens.WindowInsetsHolder
import app.sheet.SheetController
import app.stories.StoryLoader

class StoryPresenter(
    coroutineScopeFactory: ScopeProvider,
    windowInsetsObserver: WindowInsetsHolder,
    private val storyInteractor: StoryLoader,
    private val fullscreenController: NavigationController,
    private val storiesAnalytics: StoryAnalytics,
    private val sheetController: SheetController,
) : LoadableStatePresenter<StoryFragment>(coroutineScopeFactory) {

    companion object {
        /**
         * Delay before a shown story is marked seen in refreshStory.
         */
        private val defaultDuration: Duration = 1.toDuration(DurationUnit.SECONDS)
    }

    val windowInsetsState = windowInsetsObserver.insetsState

    // Request and API failures are ignored, anything else is rethrown.
    private val exceptionHandler = createPresenterExceptionHandler {
        when (it) {
            is RequestException,
            is ApiException2,
                -> Unit
            else -> throw it
        }
    }

    private fun loadStory(storyId: Long) {
        // Loading state is set before the job starts, so the view shows loading during the
        // request; markData is reached only after loadStory returns and the view has the story.
        markLoading()
        launchApiLoadingJob {
            view?.showStory(
                story = storyInteractor.loadStory(id = storyId),
            )
            markData()
        }
    }

    // Marks the story as seen once it has been shown for a moment.
    private fun refreshStory(storyId: Long) {
        // Runs with exceptionHandler, so request or API failures from markSeen are dropped, while
        // any other error is rethrown.
        launch(exceptionHandler) {
            delay(defaultDuration)
            storyInteractor.markSeen(storyId)
        }
    }

    fun logStoryAction(
        storyId: Long,
        frame: Int,
        actionType: StoryAdvanceMode,
        from: String,
        hasButton: Boolean,
    ) = storiesAnalytics.trackStoryPostOpen(
        storyId = storyId,
        frameNumber = frame,
        actionType = actionType,
        from = from,
        hasButton = hasButton,
    )

    override fun onViewAttached(view: StoryFragment) {
        super.onViewAttached(view)
        // Runs on every attach, so each re-attach schedules another markSeen for the same id.
        refreshStory(view.storyId)
    }

    fun onItemSelected(
        item: StoryFrameItem,
    ) {
        // The click is tracked even when buttonLink is null; only the steps below need a link.
        storiesAnalytics.trackStoryButtonClick(item.storyId, item.frameNumber, item.buttonLink)

        item.buttonLink?.let {
            storyInteractor.openUrl(it)
            fullscreenController.popScreen()
            sheetController.trackToolsClick()
        }

    }

    override fun onViewCreated(view: StoryFragment, isFirstCreation: Boolean) {
        super.onViewCreated(view, isFirstCreation)
        // isFirstCreation is not checked, so every view creation triggers a fresh load.
        loadStory(view.storyId)
    }

    fun closeFullscreen() {
        fullscreenController.popScreen()
    }

    /**
     * Takes the same path as the first load, so the state goes back to loading before the new
     * request.
     */
    fun reloadStory(storyId: Long) {
        loadStory(storyId)
    }
}
