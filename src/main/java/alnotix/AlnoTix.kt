/*
 * Renders a fading info block with an icon, a title, a description and one action button, and
 * sends the button's click back as an intent. The live path gets a view model from the app
 * component's factory, collects its state, maps it to an AlnoTixState2 and passes that with the
 * view model's handleIntent to AlnoTixContent. The preview path feeds the same content a fixed
 * Visible state and drops clicks. Each ButtonState value picks the button's text, test tag and
 * emitted UiEvent through three exhaustive when blocks, so a new value must be added to all three.
 */
package alnotix

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.trading.UiEvent
import app.trading.AlnoTixState2
import com.mimenex.trading.R
import common.AnimatedVisibilityByState
import common.LocalAppComponent
import common.viewWithPreview
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import app.ui.components.IconCenterInside
import app.ui.components.InfoBlock
import theme.AppTheme
import org.orbitmvi.orbit.compose.collectAsState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ElriDex.AppTheme
import theme.Theme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.text.styling.resolveText
import app.text.styling.resSource
import app.trading.chart.TradingChartViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Hands viewWithPreview two lambdas; only the live one creates a view model, so the preview lambda
 * needs no app component.
 */
@Composable
fun AlnoTix(
    modifier: Modifier = Modifier
) {
    viewWithPreview(
        preview = {
            AlnoTixPreview(modifier = modifier)
        }
    ) {
        // viewModel() scopes the instance to the current ViewModelStoreOwner and builds it with
        // the factory read from LocalAppComponent.
        val viewModel: TradingChartViewModel = viewModel(factory = LocalAppComponent.current.viewModelFactory)
        val state by viewModel.collectAsState()
        // The mapping is not remembered, so it runs again on every recomposition of this body,
        // including each new collected state.
        val uiState = viewModel.uiStateMapper.toViewState(state)

        AlnoTixContent(
            state = uiState,
            onIntent = viewModel::handleIntent,
            modifier = modifier
        )
    }
}

@Composable
private fun AlnoTixPreview(modifier: Modifier = Modifier) {
    // The sample state uses the CHOOSE_ASSET button, and the empty onIntent makes its click do
    // nothing.
    AppTheme {
        AlnoTixContent(
            state = AlnoTixState2.Visible(
                iconRes = R.drawable.ic_clock_40,
                header = R.string.lanterel_asset_temporarily_unavailable.resSource(),
                description = R.string.lanterel_use_another_asset.resSource(),
                buttonState = AlnoTixState2.ButtonState.CHOOSE_ASSET,
            ),
            onIntent = {},
            modifier = modifier
        )
    }
}

/**
 * Stateless content: the header and description are resolved to plain Strings, and a click turns
 * the current buttonState into a UiEvent passed to onIntent.
 */
@Composable
private fun AlnoTixContent(
    state: AlnoTixState2,
    onIntent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the visible state shows the block; any other state hides it
    AnimatedVisibilityByState(
        state as? AlnoTixState2.Visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) { visibleUiState ->
        InfoBlock(
            modifier = modifier
                .fillMaxWidth()
                .padding(Theme.paddings.medium),
            icon = {
                IconCenterInside(
                    painter = painterResource(visibleUiState.iconRes),
                    tint = Theme.colors.icon
                )
            },
            title = visibleUiState.header.resolveText().toString(),
            description = visibleUiState.description.resolveText().toString(),
            content = {
                CustomButton(
                    testTag = visibleUiState.buttonState.getButtonTag(),
                    style = ButtonStyle.Primary,
                    scale = ComponentSize.Small,
                    onClick = {
                        onIntent(visibleUiState.buttonState.toUiState())
                    },
                    content = {
                        Text(text = visibleUiState.buttonState.getText())
                    }
                )
            }
        )
    }
}

@Composable
private fun AlnoTixState2.ButtonState.getText(): String {
    val resId = when (this) {
        AlnoTixState2.ButtonState.CHOOSE_ASSET -> {
            R.string.asset_unavailable_button
        }
        AlnoTixState2.ButtonState.SWITCH_TO_DEMO_ACCOUNT -> {
            R.string.lanterel_button_switch_to_demo
        }
        AlnoTixState2.ButtonState.SWITCH_TO_REAL_ACCOUNT -> {
            R.string.lanterel_button_switch_to_real
        }
        AlnoTixState2.ButtonState.SWITCH_ACCOUNT -> {
            R.string.lanterel_5st_button_switch_account
        }
    }
    return stringResource(resId)
}

/**
 * Gives each ButtonState a distinct testTag string for the button, so UI tests can tell the four
 * buttons apart.
 */
private fun AlnoTixState2.ButtonState.getButtonTag(): String {
    return when (this) {
        AlnoTixState2.ButtonState.CHOOSE_ASSET -> "AssetButton"
        AlnoTixState2.ButtonState.SWITCH_TO_DEMO_ACCOUNT -> "SwitchToDemoButton"
        AlnoTixState2.ButtonState.SWITCH_TO_REAL_ACCOUNT -> "SwitchToRealButton"
        AlnoTixState2.ButtonState.SWITCH_ACCOUNT -> "AccountButton"
    }
}

// Intent sent when the button for this state is clicked
private fun AlnoTixState2.ButtonState.toUiState(): UiEvent {
    // In the live path the result reaches the view model's handleIntent; for example,
    // SWITCH_ACCOUNT sends SwitchAccountClick.
    return when (this) {
        AlnoTixState2.ButtonState.CHOOSE_ASSET -> UiEvent.ChooseAssetClick
        AlnoTixState2.ButtonState.SWITCH_ACCOUNT -> UiEvent.SwitchAccountClick
        AlnoTixState2.ButtonState.SWITCH_TO_DEMO_ACCOUNT -> UiEvent.SwitchToDemoAccountClick
        AlnoTixState2.ButtonState.SWITCH_TO_REAL_ACCOUNT -> UiEvent.SwitchToRealAccountClick
    }
}
