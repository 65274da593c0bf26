package app.datetime

/** The countdown text of a timer ("05m 09s"); the cashback item reads it as formatTimer(). */
typealias TimerFormatter = CountdownFormatter
