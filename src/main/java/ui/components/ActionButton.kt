/*
 * Draws a full-width primary CustomButton padded by the theme's medium dimension. Its label
 * defaults to the R.string.ok resource and a tap goes straight to onClick.
 */
package ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import com.mimenex.trading.R
import ElriDex.AppTheme

/** The confirm button of an info sheet: a full-width primary "OK" button. */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.ok),
) {
    // UI tests find the button by its testTag. The caller's modifier comes first, so fillMaxWidth
    // and the padding are chained after it.
    CustomButton(
        testTag = "ActionButton",
        style = ButtonStyle.Primary,
        scale = ComponentSize.Medium,
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(AppTheme.dimens.medium),
    ) {
        Text(text = text)
    }
}
