/*
 * Draws a card on the theme surface color with an uppercase title. Below the title comes one
 * ImportantStatusInfo row for each entry in vo.importantInfoVOs, spaced by the theme's medium
 * padding. Row clicks go to ignoreEvent, which discards them.
 */
package app.ui.statusinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.status2.StatusEvent
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import ElriDex.AppTheme
import com.mimenex.trading.R
import java.util.Locale

@Composable
fun TopFeaturesStatusInfo(
    vo: FeatureInfo.TopFeatures,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(
                AppTheme.getColors().surface,
                AppTheme.getShapes().medium
            )
            .padding(AppTheme.getPaddings().medium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.getPaddings().medium)
    ) {
        Text(
            text = stringResource(R.string.status_top_features_block_title)
                .uppercase(Locale.ROOT),
            modifier = Modifier.padding(start = 60.dp),
            style = AppTheme.getTypography().caption
        )
        // An empty list leaves only the title in the card.
        vo.importantInfoVOs.forEach { info ->
            ImportantStatusInfo(
                vo = info,
                onInfoClick = ::ignoreEvent
            )
        }
    }
}

/**
 * Matches the onInfoClick callback type, so rows can be drawn while their clicks do nothing.
 */
private fun ignoreEvent(event: StatusEvent.InfoClick) = Unit
