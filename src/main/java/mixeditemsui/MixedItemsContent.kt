package mixeditemsui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The dashboard's "mixed items" block (DashboardUiScreen, for app.lottery.mixeditem.MixedItemsListItem).
 * What the block lists is not in the project (no state, view model or item type feeds it), so it takes
 * its place in the list and shows nothing.
 */
@Composable
fun MixedItemsContent(modifier: Modifier = Modifier) {
    Box(modifier)
}
