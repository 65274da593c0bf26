/*
 * Pairs a Throwable with an InitFailureType; the Throwable also becomes this exception's cause.
 */
package app.startup

class LoggedException(
    val causes: Throwable,
    val code: InitFailureType
) : Throwable(causes)
