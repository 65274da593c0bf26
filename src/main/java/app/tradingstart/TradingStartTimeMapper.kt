package app.tradingstart

/** Says when a closed market opens again (app.assets.MarketClosedMessage). */
typealias TradingStartTimeMapper = app.assets.MarketClosedMessage
