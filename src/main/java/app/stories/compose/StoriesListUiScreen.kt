/*
 * Shows stories as a horizontal row of preview cards fed by StoriesViewModel, with loading, error
 * and empty states around it. StoriesListUiScreen gets the view model from the factory provider
 * and collects its state. It maps a success state through uiStateMapper, using isFullscreen, and
 * passes the result to StoriesListContent. StoriesListContent picks either the row or an
 * empty-state block. StoriesList reports to the view model when the last card becomes visible, and
 * StoryPreviewItem draws each card and returns its storyId on click.
 */
package app.stories.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.mimenex.trading.R
import app.ui.components.InfoBlock
import app.ui.components.LoadingContent
import errors.ErrorView
import compose.ext.LocalViewModelFactoryProvider
import compose.ext.ViewWithPreview
import compose.ext.horizontalFadingEdges
import compose.ext.isLastItemVisible
import compose.ext.listItems
import compose.ext.verticalGradient
import stories.StoriesViewModel
import ElriDex.AppTheme
import theme.ThemePreview
import storiesui.StoriesListUiState
import storiesui.StoryPreviewVO
import org.orbitmvi.orbit.compose.collectAsState

// =============================================================================
// COMPOSABLES — content generation
// =============================================================================

/**
 * Экран списка сторис.
 */
@Composable
fun StoriesListUiScreen(
    modifier: Modifier = Modifier,
    showErrorView: Boolean = true,
    isFullscreen: Boolean = true,
) {
    ViewWithPreview({ StoriesListContentPreview() }) {
        // The factory comes from LocalViewModelFactoryProvider, so the composition must provide
        // that local. viewModel() returns the same instance for the same owner across
        // recompositions.
        val viewModel = viewModel<StoriesViewModel>(factory = LocalViewModelFactoryProvider.current.viewModelFactory)

        // Orbit's collectAsState subscribes to the view model's state, so each new state
        // recomposes LoadingContent.
        val state by viewModel.collectAsState()

        // refreshStories is wired twice: as onRetryClick and inside the retryButton slot. A
        // success state is mapped to StoriesListUiState on every recomposition of the content
        // lambda, not once per state.
        LoadingContent(
            state = state,
            onRetryClick = viewModel::refreshStories,
            modifier = modifier
                .testTag("StoriesListRoot")
                .fillMaxWidth(),
            retryButton = {
                if (showErrorView) {
                    // When showErrorView is false, the retry slot composes nothing.
                    ErrorView(onRetry = viewModel::refreshStories)
                }
            },
            content = { successState ->
                val contentState = viewModel.uiStateMapper.map(successState, isFullscreen)

                StoriesListContent(
                    state = contentState,
                    onStoryClick = viewModel::openStory,
                    onScrolledToEnd = viewModel::stopTracking,
                )
            },
        )
    }
}

// region Preview
// =============================================================================
// PREVIEW
// =============================================================================

/**
 * Предпросмотр контента списка сторис.
 */
@Composable
@Preview
internal fun StoriesListContentPreview() {
    // The state has hasStories = false and isEmpty = true, so the preview shows the empty-state
    // block rather than the row.
    ThemePreview {
        StoriesListContent(
            state = StoriesListUiState(hasStories = false, isEmpty = true, stories = emptyList()),
            onStoryClick = { },
            onScrolledToEnd = { },
        )
    }
}
// endregion

// region Private
// =============================================================================
// INTERNAL
// =============================================================================

/**
 * Отображает полученные сторис контекстом.
 */
@Composable
internal fun StoriesListContent(
    state: StoriesListUiState,
    onStoryClick: (Long) -> Unit,
    onScrolledToEnd: () -> Unit,
) {
    // hasStories is checked first, so it wins if both flags are true. There is no else branch: if
    // both flags are false, nothing is drawn.
    when {
        state.hasStories -> {
            StoriesList(
                stories = state.stories,
                onStoryClick = onStoryClick,
                onScrolledToEnd = onScrolledToEnd,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // The image has no contentDescription, so accessibility services skip it and only the
        // title and description are announced.
        state.isEmpty -> InfoBlock(
            modifier = Modifier
                .testTag("EmptyView")
                .fillMaxWidth(),
            icon = {
                Image(
                    painter = painterResource(R.drawable.pic_video_tutorials),
                    contentDescription = null,
                )
            },
            title = stringResource(R.string.stories_empty_state_title),
            description = stringResource(R.string.stories_empty_state_text),
        )
    }
}

/**
 * Единый ряд превью историй с координацией скролла.
 */
@Composable
private fun StoriesList(
    stories: List<StoryPreviewVO>,
    onStoryClick: (Long) -> Unit,
    onScrolledToEnd: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = AppTheme.paddings.horizontalPadding),
) {
    // The list state is remembered, so the scroll position survives recomposition while this
    // composable stays in the composition.
    val lazyListState = rememberLazyListState()

    // derivedStateOf makes isScrolledToEnd change only when isLastItemVisible flips. Scrolling
    // then recomposes this function only at those flips, not on every frame.
    val isScrolledToEnd by remember { derivedStateOf { lazyListState.isLastItemVisible() } }

    // Сообщаем о достижении конца списка, чтобы подгрузить следующие сторис
    LaunchedEffect(isScrolledToEnd) {
        // The effect restarts on every change of its key but calls back only on a false-to-true
        // change. Scrolling away and back to the end fires it again, and it fires at once if the
        // last card is already visible on first composition.
        if (isScrolledToEnd) {
            onScrolledToEnd()
        }
    }

    // The fading edges use the same width as the default horizontal content padding.
    LazyRow(
        modifier = modifier.horizontalFadingEdges(AppTheme.paddings.horizontalPadding),
        state = lazyListState,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.itemSpacing),
    ) {
        // Modifier.animateItem animates insertions, removals and moves of cards inside the
        // LazyRow.
        listItems(stories) { item ->
            StoryPreviewItem(
                item = item,
                onClick = onStoryClick,
                modifier = Modifier.animateItem(),
            )
        }
    }
}
// endregion

// region Story Preview Item
/**
 * Визуальное представление превью сторис в горизонтальном списке.
 */
@Composable
internal fun StoryPreviewItem(
    item: StoryPreviewVO,
    onClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    val borderWidth = AppTheme.dimens.borderWidth
    // A watched story keeps a border of the same width, just transparent. Because border only
    // draws and takes no space, watched and unwatched cards have identical sizes.
    val strokeColor = if (item.isWatched) Color.Transparent else AppTheme.colors.strokeAccent

    // Modifier order sets the geometry. The border is drawn at the outer edge and the padding
    // makes a margin inside it. Clip and clickable come after the padding, so the margin ring
    // takes no clicks. Width and height size the inner area, so the outer size is inner plus twice
    // the margin (e.g. 100dp wide with a 4dp margin gives 108dp).
    Box(
        modifier = modifier
            .testTag("StoryButton")
            .border(
                borderWidth,
                strokeColor,
                RoundedCornerShape(dimensionResource(R.dimen.story_preview_stroke_radius)),
            )
            .padding(dimensionResource(R.dimen.story_preview_margin))
            .clip(AppTheme.shapes.medium)
            .clickable(onClick = { onClick(item.storyId) })
            .width(dimensionResource(R.dimen.story_preview_width))
            .height(dimensionResource(R.dimen.story_preview_height)),
    ) {
        // Crop scales the image to fill the clipped box and cuts the overflow. The placeholder
        // drawable appears only in IDE previews.
        GlideImage(
            imageModel = { item.imageUrl },
            modifier = Modifier.fillMaxSize(),
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
            previewPlaceholder = R.drawable.pic_video_tutorials,
        )

        // A transparent-to-black gradient along the bottom sits behind the white title so it stays
        // readable on light images.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.story_preview_gradient_height))
                .align(Alignment.BottomCenter)
                .background(verticalGradient(Color.Transparent, Color.Black)),
        )

        // The title is drawn last, so it sits on top of the image and gradient. It is cut with an
        // ellipsis after four lines.
        Text(
            text = item.title,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(AppTheme.paddings.small),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = AppTheme.typography.caption,
        )
    }
}
// endregion
