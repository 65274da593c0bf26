/*
 * Builds a leaderboard screen inside a toolbar scaffold. Two remembered state holders, an
 * update-time string and a loading flag, are created here and passed as mutable state into
 * MarathonLeaderboard. The toolbar actions read these holders to choose what to show. The title is
 * a string resource formatted with the argument 20, and ToolbarTime renders the time text
 * end-aligned in secondary caption style.
 */
package marathon.leaderboard.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.testTag
import com.mimenex.trading.R
import components.ToolbarScreen
import compose.ext.verticalFadingEdges
import app.text.styling.AppResources.TextSource
import androidx.compose.ui.text.style.TextAlign
import ElriDex.AppTheme
import androidx.compose.ui.Modifier
import androidx.compose.material3.HorizontalDivider
import util.format.Text2

@Composable
internal fun MarathonLeaderboardUiScreen() {
    // Starts as null, so no time appears in the toolbar until a non-null string is stored;
    // remember keeps the holder across recompositions.
    val updatedAtTime = remember { mutableStateOf<String?>(null) }
    // While this is true the toolbar shows the divider instead of the time, even if a time is
    // already stored.
    val isLoading = remember { mutableStateOf(false) }

    ToolbarScreen(
        title = TextSource.ResWithArgs(
            R.string.marathon_leaderboard_top,
            listOf(20)
        ),
        modifier = Modifier.testTag("MarathonLeaderboardRoot"),
        actions = {
            if (isLoading.value) {
                // The divider is sized like a toolbar button, so the actions area keeps a
                // button-sized footprint while loading.
                HorizontalDivider(
                    modifier = Modifier.padding(
                        end = AppTheme.paddings.horizontal
                    ).size(AppTheme.sizes.toolbarButton),
                    color = AppTheme.colors.divider,
                    thickness = AppTheme.dimens.divider
                )
            } else {
                // let draws nothing when the time is null, leaving the actions slot empty.
                updatedAtTime.value?.let {
                    ToolbarTime(it, modifier = Modifier.padding(horizontal = AppTheme.paddings.horizontal))
                }
            }
        },
        content = {
            MarathonLeaderboard(
                updatedAtTime = updatedAtTime,
                isLoading = isLoading,
                pagingConfig = 20 to 0,
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = AppTheme.paddings.horizontal)
                    .verticalFadingEdges(AppTheme.paddings.horizontal, AppTheme.dimens.fadingEdgeAlpha),
                contentPadding = PaddingValues(bottom = AppTheme.paddings.horizontal),
            )
        }
    )
}

@Composable
fun ToolbarTime(updatedAtTime: String, modifier: Modifier = Modifier) {
    // The caller's modifier is passed straight through, so spacing such as the horizontal padding
    // at the call site above is set by the caller.
    Text2(
        text = updatedAtTime,
        color = AppTheme.colors.textSecondary,
        textAlign = TextAlign.End,
        style = AppTheme.typography.caption,
        modifier = modifier
    )
}
