/*
 * Keeps the sign-up block screen as one shared composable lambda, and exposes a version wrapped in
 * AppTheme.
 */
package app.signup

import androidx.compose.runtime.Composable
import app.signup2.SignUpBlockUiScreen
import theme.AppTheme

object SignUpComposableSingletons {
    private val signUpBlockScreen: @Composable (() -> Unit) = {
        SignUpBlockUiScreen()
    }

    val themedSignUpBlockScreen: @Composable (() -> Unit) = {
        AppTheme(signUpBlockScreen)
    }
}
