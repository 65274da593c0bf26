/*
 * Holds raw market figures, with turnover kept as a Long.
 */
package marketinfo

data class MarketInfoState(
    val turnover: Long,
)
