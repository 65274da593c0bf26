/*
 * Shows a VIP upgrade prompt: an info block with a VIP icon, a title and body text from string
 * resources, and a full-width button below them. The caller supplies the click action, so this
 * code only lays out the prompt and forwards the tap.
 */
package calendar.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import app.ui.components.InfoBlock
import com.mimenex.trading.R
import androidx.compose.ui.graphics.Color
import ElriDex.AppTheme
import util.format.Image
import util.format.Text2

/**
 * The modifier goes to the whole InfoBlock, not the button, so size or padding set by the caller
 * applies to the entire prompt.
 */
@Composable
fun UpgradeToVipView(
    onUpgradeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    InfoBlock(
        modifier = modifier,
        icon = {
            drawVipIcon()
        },
        title = stringResource(R.string.calendar_news_modal_vip_header),
        description = stringResource(R.string.calendar_news_modal_vip_body),
        content = {
            addUpgradeButton(onUpgradeClick)
        },
    )
}

@Composable
private fun addUpgradeButton(onUpgradeClick: () -> Unit) {
    // The test tag lets UI tests find this button; renaming it breaks any lookup by that tag.
    CustomButton(
        testTag = "UpgradeToVipButton",
        style = ButtonStyle.Primary,
        scale = ComponentSize.Small,
        modifier =
            Modifier
                .fillMaxWidth(),
        onClick = onUpgradeClick,
        content = {
            addButtonText()
        },
    )
}

@Composable
private fun drawVipIcon() {
    // With no content description, screen readers rely on the title and description text.
    Image(
        painter = painterResource(R.drawable.ic_status_vip_40),
        contentDescription = null,
        modifier =
            Modifier.size(AppTheme.iconSizes.large),
        tint = Color.Unspecified,
    )
}

@Composable
private fun addButtonText() {
    // The label comes from a string resource, so it follows the device locale.
    Text2(stringResource(R.string.calendar_news_modal_vip_button))
}
