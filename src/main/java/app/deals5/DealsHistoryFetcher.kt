package app.deals5

/** The DRT (range) deals history loader. */
typealias DealsHistoryFetcher = RoDealsFetcher
