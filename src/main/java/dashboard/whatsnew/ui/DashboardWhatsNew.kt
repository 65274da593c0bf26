/*
 * Renders a dashboard card with a fixed "What's new" menu row and, once a post preview has loaded,
 * a divider and a summary of that post beneath it. DashboardWhatsNew shows either preview data or
 * a Koin-provided view model, whose Orbit state is mapped by uiStateMapper into a
 * DashboardWhatsNewUiState on each recomposition. The layout composables below it hold no state.
 * Clicks on the row, clicks on the post and full visibility of the post are passed back through
 * three callbacks, and the last two carry the post id.
 */
package dashboard.whatsnew.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.badge.BadgeState
import dashboard.whatsnew.PostFeedListener
import app.dashboard.whatsnew.DashboardWhatsNewUiState
import app.ui.components.Divider
import app.whatsnew.model.PostPreviewVO
import com.mimenex.trading.R
import components.menu.TabSelectionEvent
import components.menu.MenuListItem
import components.menu.MenuItemButton
import compose.ext.AnimatedVisibilityByState
import compose.ext.viewWithPreview
import compose.ext.onFullyVisible
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import preview.WhatsNewPreviewData
import theme.AppTheme
import ElriDex.AppTheme
import app.text.styling.AppResources.resSource

/**
 * Public entry point. In both the preview and the live branch, the modifier ends up on the outer
 * card Column.
 */
@Composable
fun DashboardWhatsNew(modifier: Modifier = Modifier) {
    // Preview mode renders mock data; otherwise the view model drives the content
    viewWithPreview(
        preview = {
            DashboardWhatsNewContentPreview(modifier)
        },
        content = {
            val viewModel = koinViewModel<PostFeedListener>()
            val state by viewModel.collectAsState()
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                // Runs on every ON_RESUME, so the feed is requested again each time the screen
                // comes back to the foreground, not only when it is first shown.
                viewModel.refresh()
            }
            DashboardWhatsNewContent(
                uiState = viewModel.uiStateMapper.toUiState(state),
                onIconClick = viewModel::onWhatsNewButtonClicked,
                onPostClick = viewModel::onPostClicked,
                onVisible = viewModel::onPostViewed,
                modifier = modifier
            )
        }
    )
}

/**
 * Takes an already-mapped UI state and plain callbacks, so the live path and the preview share
 * exactly this layout.
 */
@Composable
private fun DashboardWhatsNewContent(
    uiState: DashboardWhatsNewUiState,
    onIconClick: () -> Unit,
    onPostClick: (String) -> Unit,
    onVisible: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The clip comes before the background, so the surface colour fills only the card shape.
    Column(
        modifier = modifier
            .clip(AppTheme.shapes.card)
            .background(AppTheme.colors.surface)
    ) {
        // The menu row is shown whatever the loading state is. The badge may be null.
        WhatsNewListItem(badge = uiState.badge, onClick = onIconClick)
        // The divider and the preview sit in one Column inside this block, so they appear and
        // disappear together with the loaded preview data.
        AnimatedVisibilityByState(uiState.postPreviewVOLoadingState.data) { postPreviewVO ->
            Column {
                // The horizontal inset keeps the divider off the card edges.
                Divider(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.spacing.large, vertical = AppTheme.spacing.medium)
                        .fillMaxWidth()
                )
                // The fillMaxWidth lets the clickable area and the visibility tracking span the
                // full card width.
                PostPreview(
                    post = postPreviewVO,
                    onPreviewClicked = onPostClick,
                    onVisible = onVisible,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

@Composable
private fun WhatsNewListItem(badge: BadgeState?, onClick: () -> Unit) {
    // Keyed on badge only, so the MenuListItem is rebuilt just when the badge changes. The click
    // handler is passed separately and is never captured here.
    val item = remember(badge) {
        // The id is a fixed string and data is a new instance of an anonymous TabSelectionEvent
        // with no members, so it carries no payload.
        MenuListItem(
            id = "WhatsNew",
            startIconRes = R.drawable.ic_horn,
            title = resSource(R.string.whats_new),
            data = object : TabSelectionEvent {},
            textStyle = MenuListItem.TextStyle2.H4,
            badge = badge
        )
    }
    // A new lambda is created on each recomposition, so the current onClick is always the one
    // called, even though the item itself is remembered.
    MenuItemButton(vo = item, onClick = { onClick() })
}

@Composable
private fun PostPreview(
    post: PostPreviewVO,
    onPreviewClicked: (String) -> Unit,
    onVisible: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters. onFullyVisible comes first so visibility is tracked on the full bounds,
    // padding included. clip comes before clickable so the ripple stays inside the card shape.
    // padding comes last so the padded area is clickable too.
    Column(
        modifier = modifier
            .testTag("WhatsNewPostPreview")
            .onFullyVisible { onVisible(post.id) }
            .clip(AppTheme.shapes.card)
            .clickable { onPreviewClicked(post.id) }
            .padding(AppTheme.spacing.large),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)
    ) {
        // The date is followed by an accent dot only when the post's badge flag is set.
        PostInfo(text = post.date, isNew = post.isBadgeVisible)
        PostTextContent(post = post)
        PostLikes(likes = post.likesCount)
    }
}

@Composable
private fun PostInfo(text: String, isNew: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body
        )
        // The 8 dp dot animates in and out when isNew changes instead of snapping.
        AnimatedVisibility(visible = isNew) {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(AppTheme.colors.accent, CircleShape)
            )
        }
    }
}

@Composable
private fun PostTextContent(post: PostPreviewVO) {
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)) {
        Text(
            text = post.title,
            style = AppTheme.typography.title
        )
        // The preview text is capped at three lines with an ellipsis. The title above has no line
        // limit, so a long title wraps in full.
        Text(
            text = post.previewText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = AppTheme.typography.body
        )
    }
}

/**
 * The likes value arrives already formatted as a String and is shown exactly as given.
 */
@Composable
private fun PostLikes(likes: String) {
    Row(
        modifier = Modifier.padding(top = AppTheme.spacing.extraSmall, bottom = AppTheme.spacing.small),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes accessibility services skip the icon, so only the count
        // text is read.
        Icon(
            painter = painterResource(R.drawable.ic_face_smile_16),
            contentDescription = null,
            tint = AppTheme.colors.iconSecondary
        )
        Text(
            text = likes,
            style = AppTheme.typography.body
        )
    }
}

/**
 * Wraps the content in AppTheme because a preview has no surrounding theme. All callbacks are
 * no-ops.
 */
@Composable
private fun DashboardWhatsNewContentPreview(modifier: Modifier = Modifier) {
    AppTheme {
        DashboardWhatsNewContent(
            uiState = WhatsNewPreviewData.uiState(),
            onIconClick = {},
            onPostClick = {},
            onVisible = {},
            modifier = modifier
        )
    }
}
