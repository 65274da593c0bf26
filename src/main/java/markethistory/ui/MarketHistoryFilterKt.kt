package markethistory.ui

/** History type sent to the API for this filter; null means no type restriction. */
val MarketHistoryFilter.toApiValue: String?
    get() = when (this) {
        // ALL sends no type, so the history request is not narrowed by type.
        MarketHistoryFilter.ALL -> null
        MarketHistoryFilter.EARNED -> "DEAL"
        MarketHistoryFilter.PURCHASED -> "BUY"
        MarketHistoryFilter.EXPIRED -> "INACTIVE_FEE"
        MarketHistoryFilter.REDEEMED -> "REFUND"
        MarketHistoryFilter.REWARD -> "REWARD"
    }
