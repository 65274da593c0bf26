/*
 * Turns each list of story previews emitted by a flow into a successful state on the Orbit
 * container it was given.
 */
package stories

import com.mimenex.trading.data.types.stories.StoryPreview
import org.orbitmvi.orbit.syntax.Syntax
import kotlinx.coroutines.flow.FlowCollector
import app.store.Result2
import storiesui.StoriesListState

internal class StoriesReducer(
    private val scope: Syntax<Result2<StoriesListState>, Nothing>
) : FlowCollector<List<StoryPreview>> {
    /**
     * Each emission replaces the whole state, and an empty list still becomes Success with no
     * stories.
     */
    override suspend fun emit(value: List<StoryPreview>) {
        handleStories(value)
    }

    // Replaces the state with the latest story previews
    suspend fun handleStories(list: List<StoryPreview>) {
        scope.reduce {
            Result2.Success(StoriesListState(list))
        }
    }
}
