package app.profile

/**
 * Thrown when the profiles are synced while no auth token is stored: the session is gone and the
 * user has to sign in again.
 */
class NoAuthTokenException : Throwable("No auth token stored")
