/*
 * Immutable state for the investment panel: amount, sum text, alphas and selector flag.
 */
package app.investment.panel

data class InvestmentPanelVO(
	val investment: Long, val sum: String, val alpha: Float, val changeButtonsAlpha: Float,
	val isSelectorEnabled: Boolean
)
