package app.timers

/** A running timed deal's countdown: the class stands in utils' timer package. */
typealias TradeTimer = timer.TradeTimer
