package bonus

/**
 * A failure on the bonus list, wrapped with its cause so the error report tells it apart.
 */
class ReportedBonusError(cause: Throwable) : Throwable(cause)
