/*
 * Shows a full-width info block with the asset icon and a header and text from string resources. A
 * small primary button in its trailing slot runs the supplied callback.
 */
package vellalia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import app.ui.components.InfoBlock
import com.mimenex.trading.R
import ElriDex.AppTheme

@Composable
fun VellaLiaUiScreen(
	onConfirmClick: () -> Unit
) {
	// The VellaLiaRoot and ConfirmButton test tags let UI tests find the block and its button; the
	// button fills the width its trailing slot allows.
	InfoBlock(
		modifier = Modifier
			.testTag("VellaLiaRoot")
			.fillMaxWidth()
			.padding(AppTheme.dimensions.contentPadding),
		icon = VellaLiaComposables.assetIconLambda,
		title = stringResource(R.string.calendar_switch_to_5st_header),
		subtitle = stringResource(R.string.calendar_switch_to_5st_text),
		trailing = {
			CustomButton(
				testTag = "ConfirmButton",
				style =  ButtonStyle.Primary,
				scale = ComponentSize.Small,
				onClick = onConfirmClick,
				modifier = Modifier.fillMaxWidth(),
				content = VellaLiaComposables.switchButtonLambda
			)
		}
	)
}
