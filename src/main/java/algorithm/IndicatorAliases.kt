package algorithm

/** An indicator calculation that takes values one by one. */
typealias Indicator<I, O> = Indicators.Indicator<I, O>

/** A window over the last values. */
typealias RollingWindow = Indicators.RollingWindow
