/*
 * Holds market figures as display text, produced by the presenter.
 */
package marketinfo

data class MarketInfoUiState(
    val turnover: String,
)
