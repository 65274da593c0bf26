package app.deals3

/** The binary history loader, which can also fetch the completed demo-limit deals. */
internal typealias BinHistoryDealsLoader = BoDealsFetcher
