package app.trading.starttime

/** Says when a closed market opens again (app.assets.MarketClosedMessage). */
typealias TradingStartTimeMapper = app.assets.MarketClosedMessage
