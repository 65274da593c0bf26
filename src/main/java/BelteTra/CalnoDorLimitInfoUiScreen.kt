/*
 * Builds a full-width, scrollable info block with a looping-resource animation, a title, a
 * description and one primary deposit button. The public screen gets its view model from Koin and
 * passes the view model's showCalnoDorLimit as the button's click handler. The private content
 * composable only takes that click as a lambda, so it can also be rendered with a no-op action and
 * no view model.
 */
package BelteTra

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.mimenex.trading.R
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import app.ui.components.CustomLottieAnimation
import app.ui.components.InfoBlock
import app.calnodor.limit.CalnoDorLimitViewModel
import androidx.compose.foundation.background as backgroundColor
import org.koin.androidx.compose.koinViewModel
import ElriDex.AppTheme

@Composable
fun CalnoDorLimitInfoUiScreen() {
    // koinViewModel returns the instance kept by the nearest ViewModelStoreOwner, so
    // recompositions reuse the same view model rather than creating new ones.
    val viewModel: CalnoDorLimitViewModel = koinViewModel()
    // The testTag on the root lets UI tests find this screen; the button carries its own tag,
    // DepositButton.
    CalnoDorLimitInfoContent(
        onDepositClick = viewModel::showCalnoDorLimit,
        modifier = Modifier.testTag("CalnoDorLimitInfoRoot"),
    )
}

@Composable
private fun CalnoDorLimitInfoContent(
    onDepositClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // nestedScroll comes before verticalScroll so scroll deltas are shared with a View-based
    // parent. The background follows the scroll modifier, so it is applied to the scrolled
    // content. The Lottie composition value is null until the raw resource has loaded, and reading
    // that state recomposes the icon once loading finishes.
    InfoBlock(
        modifier = modifier
            .fillMaxWidth()
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(rememberScrollState())
            .backgroundColor(AppTheme.colors.background)
            .padding(),
        icon = {
            CustomLottieAnimation(
                composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.battery_low)).value,
                modifier = Modifier.size(dimensionResource(R.dimen.deals_limit_battery_size)),
            )
        },
        title = stringResource(R.string.demo_limit_header),
        description = stringResource(R.string.demo_limit_text),
        content = {
            CustomButton(
                testTag = "DepositButton",
                style = ButtonStyle.Primary,
                scale = ComponentSize.Small,
                modifier = Modifier.fillMaxWidth(),
                onClick = onDepositClick,
                content = { Text(stringResource(R.string.if_button_deposit)) },
            )
        },
    )
}

// Sample content with a no-op deposit action.
private val infoContentLambda: @Composable () -> Unit = {
    CalnoDorLimitInfoContent(
        onDepositClick = {},
        modifier = Modifier,
    )
}
