/*
 * Renders a list of asset entries as a two-column grid of bordered, tappable rows. AssetButtons
 * builds the lazy grid, AssetItems adds one grid cell per entry, and AssetButton draws each entry
 * as an icon, a one-line name and an optional payment rate. A tap hands the entry's assetRic to
 * the caller's callback, and only when that entry is marked clickable.
 */
package calendar.entitydetails.ui

import ElriDex.AppTheme
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.mimenex.trading.R

@Composable
fun AssetButtons(
    assetButtonVOs: List<AssetButtonVO>,
    onAssetButtonClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    // Two fixed columns fill row by row, so five entries give three rows with a single cell in the
    // last; the same small spacing is used between rows and columns.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        content = {
            AssetItems(assetButtonVOs, onAssetButtonClick)
        },
    )
}

/**
 * Declared on LazyGridScope so it can run inside the grid's content lambda; no item keys are
 * passed, so cells are tracked by position.
 */
private fun LazyGridScope.AssetItems(
    buttons: List<AssetButtonVO>,
    onButtonClick: (String) -> Unit,
) {
    items(buttons) { button ->
        AssetButton(button, onButtonClick)
    }
}

@Suppress("LongMethod")
@Composable
private fun AssetButton(
    button: AssetButtonVO,
    onButtonClick: (String) -> Unit,
) {
    // Clipping before clickable keeps the press ripple inside the rounded shape, and the border
    // reuses that shape so outline and ripple match.
    Row(
        modifier =
            Modifier
                .testTag("AssetButton")
                .fillMaxSize()
                .clip(AppTheme.shapes.small)
                .clickable(enabled = button.isClickable) {
                    // The callback receives only the asset RIC, not the whole entry.
                    onButtonClick(button.assetRic)
                }
                .border(
                    AppTheme.borders.thin,
                    AppTheme.colors.border,
                    AppTheme.shapes.small,
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Crop scaling fills the square icon area without letterboxing.
        GlideImage(
            // Falls back to the default asset icon when the button has no icon
            imageModel = { button.imageUrl ?: R.drawable.ic_assets_filled },
            modifier =
                Modifier
                    .padding(AppTheme.spacing.small)
                    .size(AppTheme.sizes.icon),
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
            previewPlaceholder = R.drawable.ic_assets_filled,
        )
        // The weight gives the name whatever width the icon and rate leave, so a long name is cut
        // with an ellipsis instead of pushing the rate out of the row.
        Text(
            text = button.name,
            modifier =
                Modifier
                    .padding(end = AppTheme.spacing.small)
                    .weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body,
        )
        // Without a rate, nothing is added and the name stretches to the row's end padding.
        if (button.paymentRate != null) {
            Text(
                text = button.paymentRate,
                modifier = Modifier.padding(end = AppTheme.spacing.small),
                style = AppTheme.typography.body,
            )
        }
    }
}
