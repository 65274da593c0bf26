/*
 * Converts market state to display state, formatting turnover with the injected money formatter.
 */
package marketinfo

import app.money.MoneyFormatter

class MarketInfoPresenter(private val moneyFormatter: MoneyFormatter) {
  fun present(state: MarketInfoState): MarketInfoUiState = MarketInfoUiState(
      turnover = moneyFormatter.format(state.turnover)
  )
}
