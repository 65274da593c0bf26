/*
 * Supplies sample Compose content for lootbox cards: a column that draws a LootboxCard for each
 * sample lootbox, wired to callbacks that do nothing, and an open-button label in the primary text
 * color. Each is wrapped in a composable lambda with a ColumnScope or RowScope receiver, so it can
 * be passed wherever such a content slot is expected.
 */
package app.marathon.lootbox3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.resources.stringResource
import com.mimenex.trading.R
import util.format.LocalColors
import util.format.Text

internal object LootboxCardPreviews {
    private fun onLootboxSelect(it: LootboxVO) {}
    private fun onLootboxOpenClick(it: LootboxVO) {}

    @Composable
    private fun ColumnScope.LootboxPreviewColumn() {
        // Cards appear in list order: open, loading, then not-enough-balance.
        LootboxSamples.lootboxes.forEach {
            LootboxCard(
                vo = it,
                onOpenClick = ::onLootboxOpenClick,
                onInfoClick = ::onLootboxSelect,
            )
        }
    }

    private val previewColumnContent: @Composable ColumnScope.() -> Unit = {
        LootboxPreviewColumn()
    }

    @Composable
    private fun RowScope.OpenButtonContent() {
        Text(
            text = stringResource(R.string.open),
            color = LocalColors.current.textPrimary,
        )
    }

    val openButtonContent: @Composable RowScope.() -> Unit = {
        OpenButtonContent()
    }
}
