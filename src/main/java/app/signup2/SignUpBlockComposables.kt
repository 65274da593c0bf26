/*
 * Holds composable lambdas for the blocked sign-up notice: the screen and the warning icon that
 * the screen hands to its InfoBlock.
 */
package app.signup2

import ElriDex.AppTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import com.mimenex.trading.R

internal object SignUpBlockComposables {

    private val screenLambda: @Composable () -> Unit = {
        SignUpBlockUiScreen()
    }

    /**
     * A null content description marks the icon as decorative for accessibility; the tint comes
     * from the theme's warning color.
     */
    internal val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_attention_40),
            contentDescription = null,
            tint = AppTheme.colors.iconWarning,
        )
    }
}
