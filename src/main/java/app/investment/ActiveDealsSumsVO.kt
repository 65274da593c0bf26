package app.investment

/** The sums of the open deals as the chart shows them ([ActiveDealsSums]), under the name its users give them. */
typealias ActiveDealsSumsVO = ActiveDealsSums
