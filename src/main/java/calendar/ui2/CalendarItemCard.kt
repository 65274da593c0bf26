/*
 * Draws one calendar content card as a clickable themed column: the title first, then an optional
 * important label and an optional asset row.
 */
package calendar.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import ElriDex.AppTheme

@Composable
fun CalendarItemCard(item: CalendarItem.ContentCard, onItemClick: (String) -> Unit, modifier: Modifier = Modifier) {
    // Clip comes before clickable and background, so both the ripple and the fill follow the card
    // shape; padding comes last, so it insets the content inside the filled area. A click reports
    // only the item id.
    Column(
        modifier = modifier
            .testTag("CalendarItem")
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(AppTheme.shapes.card)
            .clickable { onItemClick(item.id) }
            .background(AppTheme.colors.cardBackground)
            .padding(AppTheme.spacing.medium)
    ) {
        CalendarCardTitle(item)
        // Each spacer sits inside its condition, so a hidden section leaves no gap.
        if (item.isImportant) {
            Spacer(Modifier.height(AppTheme.spacing.small))
            ImportantLabel()
        }
        // An empty URL list skips both the row and its spacer.
        if (item.assetUrls.isNotEmpty()) {
            Spacer(Modifier.height(AppTheme.spacing.small))
            AssetsRow(item.assetUrls)
        }
    }
}
