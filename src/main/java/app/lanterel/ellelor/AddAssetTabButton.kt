package app.lanterel.ellelor

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.mimenex.trading.R
import components.TintedIcon
import ElriDex.AppTheme

/**
 * The "+" at the start of the asset tab row: opens the asset list to add a tab. Same height and
 * shape as an [AssetTab].
 */
@Composable
fun AddAssetTabButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .testTag("AddAssetTabButton")
            .size(AppTheme.sizes.control)
            .clip(AppTheme.shapes.medium)
            .clickable(onClick = onClick)
            .border(AppTheme.sizes.border, AppTheme.colors.iconSecondary, AppTheme.shapes.medium),
        contentAlignment = Alignment.Center
    ) {
        TintedIcon(
            painter = painterResource(id = R.drawable.ic_plus),
            tint = AppTheme.colors.iconPrimary
        )
    }
}
