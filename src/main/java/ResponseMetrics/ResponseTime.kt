package ResponseMetrics

/** The wait-time range (lower and upper bound) of an activity event, as the wait-time banner shows it. */
typealias ResponseTime = waittime.banner.ResponseTime
