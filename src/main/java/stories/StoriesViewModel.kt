/*
 * Keeps the stories list screen state in an Orbit container that follows the story feed's preview
 * flow. On creation it subscribes to previews through a StoriesReducer and refreshes if nothing is
 * cached yet. Refreshing keeps old data during loading.
 */
package stories

import androidx.lifecycle.ViewModel
import com.mimenex.trading.common.analitycs.StoryAnalytics
import app.fullscreen.NavigationController
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import stories.navigation.StoriesScreen
import app.store.Result2
import app.flow.reduce.createStore
import app.stories2.StoryFeedViewModel
import storiesui.StoriesListState
import storiesui.StoriesListUiStateMapper

class StoriesViewModel(
    val uiStateMapper: StoriesListUiStateMapper,
    private val storiesUseCase: StoryFeedViewModel,
    private val storiesAnalytics: StoryAnalytics,
    private val fullscreenController: NavigationController,
) : ViewModel(), ContainerHost<Result2<StoriesListState>, Nothing> {
    // The analytics event is sent only once per view model
    private var analyticsActive = true
    /**
     * The initial state is computed when the container is created, so cached previews appear at
     * once instead of a loading state.
     */
    override val container: Container<Result2<StoriesListState>, Nothing> = createStore(
        viewModel = this,
        initialState = buildInitialState(),
        onCreate = {
            observeState()
            loadStories()
        }
    )

    private fun observeState() {
        intent {
            // Collecting suspends for as long as the intent runs, so every later previews emission
            // rewrites the state.
            storiesUseCase.previews.collect(StoriesReducer(this))
        }
    }

    private fun buildInitialState(): Result2<StoriesListState> {
        return if (storiesUseCase.getCurrentPreviews().isNotEmpty()) {
            Result2.Success(StoriesListState(storiesUseCase.getCurrentPreviews()))
        } else Result2.Loading()
    }

    fun openStory(id: Long) {
        fullscreenController.pushDialog(StoriesScreen(id))
    }

    fun refreshStories() {
        intent {
            // Passes the current data into Loading so the list stays available while the refresh
            // runs.
            reduce { Result2.Loading(state.data) }
            storiesUseCase.refresh()
        }
    }

    suspend fun loadStories() {
        // Skips the refresh when previews are already cached.
        if (storiesUseCase.getCurrentPreviews().isEmpty()) {
            storiesUseCase.refresh()
        }
    }

    fun stopTracking() {
        if (analyticsActive) {
            storiesAnalytics.trackStoryScroll()
            analyticsActive = false
        }
    }

}
