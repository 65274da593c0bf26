package app.lottery.rules

import androidx.compose.runtime.Composable

import lotteryui.DortaVioUiScreen

import theme.AppTheme

internal object ComposableSingletons {
  /**
   * Held in an object, so this one lambda instance is reused.
   */
  val rulesWrapperLambda: @Composable () -> Unit = {
    AppTheme { DortaVioUiScreen() }
  }
}
