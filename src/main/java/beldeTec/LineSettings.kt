package beldeTec

/** One line of a multi-line indicator (the Alligator): a moving average with its own period, offset and colour. */
typealias LineSettings = MovingAverageSettings
