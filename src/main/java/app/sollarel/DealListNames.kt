package app.sollarel

// The deals-list rows under the names some callers use for them.

/** A closed (history) deal row, view type 5: [HistoryDealVo]. */
typealias ClosedDealVo = HistoryDealVo

/** The history deal row the mapper builds from a finished deal: [HistoryDealVo]. */
typealias ActiveDealItem = HistoryDealVo

/** A history deal row found in the list store: [HistoryDealVo]. */
typealias SollaRelItem = HistoryDealVo

/** A section header row of the deals list (its text is a string resource): [DealsHeader]. */
typealias SheetController = DealsHeader
