/*
 * Draws a loading placeholder inside a themed container box, applying the caller's modifier before
 * the clip and background.
 */
package market.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.ui.components.LoadingView
import ElriDex.AppTheme

@Composable
fun MarketBenefitLoadingItem(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .clip(AppTheme.shapes.container)
            .background(AppTheme.colors.containerBackground),
    ) {
        LoadingView()
    }
}
