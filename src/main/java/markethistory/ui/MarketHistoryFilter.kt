/*
 * Filter choices for market history, including ALL for no type restriction.
 */
package markethistory.ui

enum class MarketHistoryFilter {
    ALL,
    EARNED,
    PURCHASED,
    EXPIRED,
    REDEEMED,
    REWARD,
}
