/*
 * Shows a deal button whose label is an animated amount from vo, formatted by the caller's
 * mapInvestment and followed by a fixed trade string. The button is enabled only when the caller
 * and vo both allow it.
 */
package drt.dealbutton

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import com.mimenex.trading.R
import compose.ext.animateLongAsState
import compose.ext.tweenFast
import drt.trading.DrtDealButtonVO
import motion.standardEasing
import androidx.compose.foundation.shape.CornerSize
import ElriDex.AppTheme

/**
 * cornerSize defaults to the theme's roundL size and is applied to every corner of the button.
 */
@Composable
fun DrtDealButton(
    vo: DrtDealButtonVO,
    mapInvestment: (Long) -> String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    cornerSize: CornerSize = AppTheme.shapes.roundL,
) {

    // Either flag being false disables the button; for example, enabled=true with
    // vo.isEnabled=false gives false.
    val enabledState = enabled && vo.isEnabled

    CustomButton(
        testTag = "CreateDealButton",
        style = ButtonStyle.Secondary,
        scale = ComponentSize.Medium,
        onClick = onClick,
        modifier = modifier,
        shape = androidx.compose.foundation.shape.RoundedCornerShape(cornerSize),
        enabled = enabledState,
        content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Animates the shown amount whenever the investment changes
                val income by animateLongAsState(vo.income, tweenFast(standardEasing))

                // The text gets the interpolated value on every frame, so mapInvestment is also
                // called for in-between amounts, not only the final vo.income.
                Text(
                    mapInvestment(income),
                    style = LocalTextStyle.current.merge(AppTheme.typography.button)
                )
                // This trade label sits after the amount in the same vertically centred row.
                Text(stringResource(R.string.trade))
            }
        }
    )
}
