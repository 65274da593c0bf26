/*
 * Shows a placeholder card while lootbox data loads: a full-width box, 160 dp tall, clipped to the
 * theme's medium shape and filled with the surface color, with LoadingView centered inside.
 */
package app.marathon.lootbox3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.components.LoadingView
import ElriDex.AppTheme

@Composable
fun LootboxLoadingCard(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, so its settings come before these. Clip comes before
    // background so the fill takes the rounded shape. The test tag lets UI tests find the card.
    Box(
        modifier = modifier
            .testTag("LootboxLoadingCard")
            .fillMaxWidth()
            .height(160.dp)
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surface),
        contentAlignment = Alignment.Center
    ) {
        LoadingView()
    }
}
