/*
 * Shows the dashboard's rate-the-app card. RateAppWidget gets RateAppViewModel from the app's
 * view-model factory, collects its Orbit state, maps it to a RateAppWidgetUiState and passes it to
 * a stateless content composable. The content sends every user action back to the view model's
 * handleIntent as a RateAppEvent (close, star tap, send), so the view model decides what a rating
 * leads to.
 */
package rateappui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.wallet.RateAppViewModel
import com.mimenex.trading.R
import compose.ext.LocalDependencies
import ElriDex.AppTheme
import org.orbitmvi.orbit.compose.collectAsState
import rateapp.widget.RateAppEvent
import rateapp.widget.RateAppWidgetUiState

/**
 * The number of stars drawn; each star reports its own 1-based position as the rating.
 */
private const val MAX_RATING = 5

/** The dashboard card asking for a 1-5 star rating; a good rating leads on to the store review. */
@Composable
fun RateAppWidget(
    from: String,
    modifier: Modifier = Modifier,
) {
    val viewModel: RateAppViewModel = viewModel(factory = LocalDependencies.current.viewModelFactory)
    val state by viewModel.collectAsState()
    // The state is mapped again on each recomposition that reads it; from only makes the test tag
    // distinct, so two placements of the widget get different tags.
    RateAppWidgetContent(
        state = viewModel.uiStateMapper.map(state),
        onEvent = viewModel::handleIntent,
        modifier = modifier.testTag("RateAppWidget_$from"),
    )
}

@Composable
private fun RateAppWidgetContent(
    state: RateAppWidgetUiState,
    onEvent: (RateAppEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.backgroundSurface)
            .padding(AppTheme.paddings.medium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.paddings.small),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title the row's spare width, which pushes the close button to
            // the end.
            Text(
                text = stringResource(R.string.rate_app_widget_title),
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary,
                modifier = Modifier.weight(1f),
            )
            IconButton(onClick = { onEvent(RateAppEvent.CloseClick) }) {
                Icon(painterResource(R.drawable.ic_close), contentDescription = null, tint = AppTheme.colors.iconSecondaryActive)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.small)) {
            // A star is filled when its number is at most state.rating. With a rating of 3, stars
            // 1 to 3 use strokeAccent and stars 4 and 5 the inactive tint; a rating of 0 leaves
            // all five inactive.
            for (rating in 1..MAX_RATING) {
                Icon(
                    painter = painterResource(R.drawable.ic_star),
                    contentDescription = null,
                    tint = if (rating <= state.rating) AppTheme.colors.strokeAccent else AppTheme.colors.iconSecondaryInactive,
                    modifier = Modifier
                        .size(AppTheme.iconSizes.large)
                        .clickable { onEvent(RateAppEvent.RateApp(rating)) },
                )
            }
        }
        // SendRating carries no value; the chosen rating has already reached the view model
        // through the RateApp events sent by star taps.
        Button(
            onClick = { onEvent(RateAppEvent.SendRating) },
            enabled = state.isButtonEnabled,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.rate_app_widget_button))
        }
    }
}
