package app.lottery.rules

import androidx.compose.runtime.Composable

import dortavio.DortaVioUiScreen

import theme.AppTheme

internal object ComposableSingletons {
  /**
   * Held in an object, so this one lambda instance is reused.
   */
  val rulesWrapperLambda: @Composable () -> Unit = {
    AppTheme { DortaVioUiScreen() }
  }
}

/** The lottery rules screen inside the app theme (what [com.mimenex.trading.modules.lottery.rules.DortaVioFragment] shows). */
@Composable
fun RulesWrapper() {
  ComposableSingletons.rulesWrapperLambda()
}
