/*
 * Composable content pieces for the account panel, each exposed as a lambda that runs inside an
 * AnimatedVisibilityScope: a status subtitle, a spacer, a cup icon and an animated counter badge.
 * Each lambda only forwards to a private extension function. Holding them as vals in an object
 * means each lambda instance is created once and reused.
 */
package account.panel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import animation.intAnimationSpec
import app.account.panel.AccountPanelUiState
import app.badge.CounterBadge
import com.mimenex.trading.R
import crqh1ZlLzF5ADCTxppjNzGaR1aNrE.ContinuousEasings
import ElriDex.AppTheme

object AccountPanelComposables {
  val subtitleLambda: @Composable() (AnimatedVisibilityScope.(AccountPanelUiState.StatusBadge) -> Unit) =
      { statusDecoration -> subtitleContent(statusDecoration) }

  val dividerLambda: @Composable() (AnimatedVisibilityScope.() -> Unit) = { dividerContent() }

  val iconLambda: @Composable() (AnimatedVisibilityScope.() -> Unit) = {
    cupIconContent()
  }

  val valueLambda: @Composable() (AnimatedVisibilityScope.(Int) -> Unit) = { value ->
    valueContent(value)
  }

  @Composable
  private fun AnimatedVisibilityScope.cupIconContent() {
    // A null content description means accessibility services treat the icon as decorative and do
    // not announce it.
    Icon(
        painter = painterResource(R.drawable.ic_cup_40),
        contentDescription = null,
        modifier = Modifier
            .padding(horizontal = AppTheme.paddings.small)
            .size(36.dp),
        tint = AppTheme.colors.icon)
  }

  @Composable
  private fun AnimatedVisibilityScope.dividerContent() {
    // The Spacer draws nothing; it only reserves a gap of theme width and 32dp height between
    // neighbouring items.
    Spacer(Modifier
        .width(AppTheme.dimens.spacerWidth)
        .height(32.dp))
  }

  @Composable
  private fun AnimatedVisibilityScope.subtitleContent(statusDecoration: AccountPanelUiState.StatusBadge) {
    // The bullet and its spaces are appended after the title, so the next item follows the
    // separator.
    Text(text = statusTitle(statusDecoration) + " • ", style = AppTheme.typography.body2)
  }

  /**
   * animateIntAsState remembers its state at this call site, so a value change mid-animation
   * continues from the number currently shown.
   */
  @Composable
  private fun AnimatedVisibilityScope.valueContent(value: Int) {
    // The badge counts up or down to the new value instead of jumping to it
    CounterBadge(
        animateIntAsState(value, intAnimationSpec(ContinuousEasings.valueChange())).value,
        Modifier.padding(
        horizontal = AppTheme.paddings.medium)
    )
  }
}
