package app.identity

/** The Firebase installation (app instance) id could not be read. */
internal class InstallationIdException(message: String, cause: Throwable) : Throwable(message, cause)
