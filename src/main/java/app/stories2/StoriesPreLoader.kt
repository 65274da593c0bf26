package app.stories2

/**
 * Loads the stories feed ahead of the stories screens, while stories are available for the
 * current trading tool and account.
 */
class StoriesPreLoader(
    private val storiesUseCase: StoryFeedViewModel,
    private val storiesAvailabilityUseCase: StoriesAvailabilityChecker,
) {

    /** The first load: fills the feed only while it is still empty. */
    suspend fun loadTabs() {
        if (storiesUseCase.getCurrentPreviews().isEmpty()) preloadStories()
    }

    /**
     * Reloads the feed, e.g. after the user status changed; skipped while stories are unavailable. A failed
     * load (an error answer is an ApiException2, a Throwable) keeps the feed as it is.
     */
    suspend fun preloadStories() {
        try {
            if (storiesAvailabilityUseCase.isStoriesAvailableNow()) storiesUseCase.refresh()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) {
            reporting.ErrorReporter.log(e)
        }
    }
}
