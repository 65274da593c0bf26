/*
 * Holds composable lambdas for the profile status screen: a button label read from string
 * resources, and a screen lambda that feeds fixed sample state from ProfileStatusItems into
 * ProfileStatusContent.
 */
package app.compose.lazylist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.resources.stringResource
import com.mimenex.trading.R
import compose.ext.MoneyFormatter
import androidx.compose.material3.Text

internal object ProfileStatusComposables {
    val upgradeButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.upgrade_now)
        )
    }

    /**
     * Passes MoneyFormatter::formatBalance as the balance formatter and an empty intent handler,
     * so any intent the content sends is dropped.
     */
    private val profileStatusScreenLambda: @Composable () -> Unit = {
        ProfileStatusContent(
            state = ProfileStatusItems.screenContent,
            formatBalance = MoneyFormatter::formatBalance,
            onIntent = {}
        )
    }
}
