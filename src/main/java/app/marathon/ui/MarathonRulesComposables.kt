package app.marathon.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mimenex.trading.R

/**
 * Shared composable lambdas: as object properties, every caller reuses the same instance instead
 * of building a new one.
 */
object MarathonRulesComposables {

    // Rules screen with a no-op about click
    val rulesLambda: @Composable () -> Unit = {
        MarathonRules()
    }

    // Content of the about button
    val aboutButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.marathon_about_button))
    }

}
