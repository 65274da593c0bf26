package ohlc

/** The market data cache (quotes and candles by ric) under its other name. */
typealias InviteFriendRepository = app.ohlc.MarketDataCache
