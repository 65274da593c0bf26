/*
 * Shows a screen of rules text with a countdown and an action button, driven by an Orbit view
 * model built from the action type and origin. The view model's state is mapped to an
 * IxdaRexUiModel by its mapper, and that model supplies the timer's end time and the button label.
 * Tapping the button sends IncreasedProfitInfoIntent.Action to the view model. When the view model
 * emits OpenPaymentMethods, the hosting activity's closeScreen is called. The content composables
 * get plain lambdas and values, so they hold no view-model reference.
 */
package cyrazo.info.ui

import compose.ext.isPortrait
import adaptive.screenPadding
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mimenex.trading.modules.cyraZo.info.IxdaRexScreen
import com.mimenex.trading.modules.cyraZo.info.IxdaRexViewModel
import app.ui.components.ComponentSize
import app.ui.components.ButtonStyle
import app.ui.components.CustomButton
import app.ui.components.TimerText
import app.ui.components.VisibilityMode
import app.ui.components.ToolbarScreen
import navigation.closeScreen
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import presentation.IncreasedProfitInfoIntent
import presentation.IncreasedProfitInfoEffect
import state.IxdaRexUiModel
import ElriDex.AppTheme
import app.text.styling.resSource

@Composable
fun infoScreen(
    actionType: IxdaRexScreen.ActionType,
    from: String
) {
    val viewModel = IxdaRexViewModel.create(actionType, from)
    // Reading state through the delegate subscribes this composable, so each new state recomposes
    // it and mapper.map runs again on the new value.
    val state by viewModel.collectAsState()
    // This is a safe cast: if the context is not a ComponentActivity, activity is null and the
    // side effect below does nothing.
    val activity = LocalContext.current as? ComponentActivity
    // Close is the only side effect handled here, and it closes this screen (the activity's back).
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is IncreasedProfitInfoEffect.OpenPaymentMethods -> activity?.closeScreen()
        }
    }
    ToolbarScreen(
        com.mimenex.trading.R.string.increased_profit_main_title.resSource(),
        Modifier.testTag("IxdaRexRoot"),
        VisibilityMode.ALWAYS
    ) {
        // The view model's clock and time formatter are passed as function references and reach
        // TimerText unchanged; onIntent is exposed only through the dismiss callback.
        infoContent(
            uiModel = viewModel.mapper.map(state),
            getTime = viewModel::getCurrentTimeMs,
            mapTime = viewModel.mapper::mapTime,
            sendDismissIntent = viewModel::onIntent
        )
    }
}

@Composable
private fun infoContent(
    uiModel: IxdaRexUiModel,
    getTime: () -> Long,
    mapTime: (Long) -> String,
    sendDismissIntent: (IncreasedProfitInfoIntent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // weight(1f) gives this column all the height the button column leaves, so the button
        // stays at the bottom while only the text scrolls. screenPadding comes before
        // verticalScroll, so the padding sits outside the scrolled area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .screenPadding(AppTheme.dimens.paddingMedium)
                .verticalScroll(rememberScrollState())
        ) {
            // The picture is only shown in portrait; otherwise a spacer keeps the top gap
            if (isPortrait()) {
                // A null contentDescription makes accessibility services skip the image.
                Image(
                    painter = painterResource(com.mimenex.trading.R.drawable.pic_coins_prof),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
            } else {
                Spacer(modifier = Modifier.height(AppTheme.dimens.paddingMedium))
            }
            paragraph(com.mimenex.trading.R.string.increased_profit_rules_text_1)
            title(com.mimenex.trading.R.string.increased_profit_rules_title_2)
            // The brand string is resolved first and passed as a format argument, so text_2 must
            // contain a matching placeholder.
            paragraph(
                com.mimenex.trading.R.string.increased_profit_rules_text_2,
                stringResource(com.mimenex.trading.R.string.brand)
            )
            title(com.mimenex.trading.R.string.increased_profit_rules_title_3)
            paragraph(com.mimenex.trading.R.string.increased_profit_rules_text_3)
        }
        // The button's click is turned into the Action intent here, so buttonWithTimerInfo never
        // sees the intent type.
        buttonWithTimerInfo(
            uiModel,
            getTime,
            mapTime,
            onFinish = { sendDismissIntent(IncreasedProfitInfoIntent.Action) },
        )
    }
}

@Composable
private fun title(@StringRes titleRes: Int) {
    Text(
        text = stringResource(titleRes),
        modifier = Modifier
            .padding(horizontal = AppTheme.dimens.paddingMedium)
            .padding(bottom = AppTheme.dimens.paddingSmall),
        style = AppTheme.typography.title
    )
}

@Composable
private fun paragraph(@StringRes paragraphRes: Int, vararg args: Any) {
    Text(
        text = if (args.isEmpty()) stringResource(paragraphRes) else stringResource(
            paragraphRes,
            *args
        ),
        modifier = Modifier
            .padding(horizontal = AppTheme.dimens.paddingMedium)
            .padding(bottom = AppTheme.dimens.paddingMedium),
        style = AppTheme.typography.body
    )
}

@Composable
private fun buttonWithTimerInfo(
    uiModel: IxdaRexUiModel,
    getTime: () -> Long,
    mapTime: (Long) -> String,
    onFinish: () -> Unit
) {
    // spacedBy puts a small gap between the timer and the button, and both are centred
    // horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimens.paddingMedium,
                vertical = AppTheme.dimens.paddingSmall
            ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.paddingSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TimerText receives the end time from the UI model along with the view model's clock and
        // formatter.
        TimerText(uiModel.endTime, getTime, mapTime)
        // The label comes from buttonTextRes, so the mapper decides the button text. The
        // "MainActionButton" tag lets tests find the button.
        CustomButton(
            testTag = "MainActionButton",
            style = ButtonStyle.Primary,
            scale = ComponentSize.Large,
            onClick = onFinish,
            modifier = Modifier.fillMaxWidth(),
            content = {
                Text(
                    text = stringResource(uiModel.buttonTextRes)
                )
            }
        )
    }
}
