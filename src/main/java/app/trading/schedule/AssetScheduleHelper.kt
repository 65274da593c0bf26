package app.trading.schedule

/** The asset trading schedule against server time (app.money.MarketSchedule). */
typealias AssetScheduleHelper = app.money.MarketSchedule
