package app.deals5

/** The DRT (range) deals history loader. */
internal typealias DealsHistoryFetcher = RoDealsFetcher
