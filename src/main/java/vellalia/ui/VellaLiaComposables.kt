/*
 * Holds composable content kept as vals, so VellaLiaUiScreen passes the same icon and button-label
 * content into InfoBlock and CustomButton on every call.
 */
package vellalia.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mimenex.trading.R
import ElriDex.AppTheme

object VellaLiaComposables {
	/**
	 * The content description is null, so accessibility services treat the icon as decorative and
	 * skip it.
	 */
	val assetIconLambda: @Composable () -> Unit = {
		Icon(
			painter = painterResource(R.drawable.ic_assets_40),
			contentDescription = null,
			modifier = Modifier.padding(top = AppTheme.dimensions.iconPadding),
			tint = AppTheme.colors.iconTint
		)
	}

	/**
	 * Has a RowScope receiver because it is passed as CustomButton's content, so its type must
	 * match that slot.
	 */
	val switchButtonLambda: @Composable RowScope.() -> Unit = {
		Text(stringResource(R.string.switch_button))
	}

	// Screen with a no-op confirm action.
	private val confirmButtonLambda: @Composable () -> Unit = {
		VellaLiaUiScreen(onConfirmClick = {})
	}
}
