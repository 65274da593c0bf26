/*
 * Turns the view model's stream of story preview lists into a stream of button view objects. It
 * wraps the previews flow in a custom Flow whose collector maps each emitted list through
 * StoriesButtonMapper and forwards the result downstream. Nothing runs until buttonsFlow is
 * collected, and each collection starts its own collection of previews.
 */
package stories.button

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.stories2.StoryFeedViewModel
import com.mimenex.trading.data.types.stories.StoryPreview

class StoriesButtonFlow(
    storiesUseCase: StoryFeedViewModel,
    storiesButtonMapper: StoriesButtonMapper,
) {

    val buttonsFlow: Flow<StoriesButtonVO> =
        MappedStoriesFlow(storiesUseCase.previews, storiesButtonMapper)

    private class MappedStoriesFlow(
        private val previews: Flow<List<StoryPreview>>,
        private val mapper: StoriesButtonMapper,
    ) : Flow<StoriesButtonVO> {

        override suspend fun collect(collector: FlowCollector<StoriesButtonVO>) {
            // Every previews emission yields exactly one mapped value, emitted in the same order.
            previews.collect(ButtonMappingCollector(collector, mapper))
        }

        private class ButtonMappingCollector<T>(
            private val collector: FlowCollector<StoriesButtonVO>,
            private val mapper: StoriesButtonMapper,
        ) : FlowCollector<T> {

            override suspend fun emit(value: T) {
                // The value is cast to a list of story previews before mapping.
                val vo = mapper.map(
                    value as List<StoryPreview>,
                )
                collector.emit(
                    vo,
                )
            }
        }
    }
}
