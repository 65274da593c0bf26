/*
 * Holds ready-made composable lambdas that render parts of the stories list with fixed preview
 * data. Each list lambda builds a StoriesListUiState or picks a story from StoriesPreviewData. It
 * wraps a private no-op function in remember so that the same callback instance survives
 * recomposition. It then passes these to StoriesListContent or StoriesPreviewItem.
 */
package app.stories.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.mimenex.trading.R
import storiesui.StoriesListUiState
import ElriDex.AppTheme

internal object StoriesListComposableSingletons {

    val pagerPreviewLambda: @Composable () -> Unit =
        @Composable {
            val story = StoriesPreviewData.previewStory
            // The callback takes the story's Long id and ignores it; remember keeps one instance
            // per composition.
            val onDeleteClick = remember { { id: Long -> noOpLongDismiss(id) } }

            StoryPreviewItem(
                item = story,
                onClick = onDeleteClick
            )
        }

    val emptyListLambda: @Composable () -> Unit =
        @Composable {
            // Empty state: no stories, so the list is rendered with zero items.
            val preview = StoriesListUiState(hasStories = false, isEmpty = true, stories = emptyList())
            val onLongSelect = remember { { id: Long -> noOpLongSelect(id) } }
            val onEmptyAction = remember { { noOpEmptyAction() } }

            StoriesListContent(
                state = preview,
                onStoryClick = onLongSelect,
                onScrolledToEnd = onEmptyAction
            )
        }

    val gearsIconLambda: @Composable () -> Unit =
        @Composable {
            // A null contentDescription marks the icon as decorative for accessibility, and the
            // tint follows the current AppTheme colors.
            Image(
                painter = painterResource(R.drawable.ic_gears_40),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppTheme.colors.iconSecondaryActive)
            )
        }

    val storiesScreenLambda: @Composable () -> Unit =
        @Composable {
            StoriesListContentPreview()
        }

    val loadingStateLambda: @Composable () -> Unit =
        @Composable {
            // Filled state with the ten copies from StoriesPreviewData.storyList; both callbacks
            // do nothing.
            val preview = StoriesListUiState(hasStories = true, isEmpty = false, stories = StoriesPreviewData.storyList)
            val onLongClick = remember { { id: Long -> noOpLongClick(id) } }
            val onBlockAction = remember { { noOpBlockAction() } }

            StoriesListContent(
                state = preview,
                onStoryClick = onLongClick,
                onScrolledToEnd = onBlockAction
            )
        }

    /**
     * These handlers give each lambda a named target that discards its input.
     */
    private fun noOpLongClick(id: Long) {
        // no-op
    }

    private fun noOpLongSelect(id: Long) {
        // no-op
    }

    private fun noOpLongDismiss(id: Long) {
        // no-op
    }

    private fun noOpEmptyAction() {
        // no-op
    }

    private fun noOpBlockAction() {
        // no-op
    }
}
