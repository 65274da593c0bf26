package app.update

/**
 * Carries the result code of an update.
 */
class UpdateResultException(resultCode: Int) : Throwable("Result code: $resultCode")
