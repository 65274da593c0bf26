package app.sdk.error

/** The messaging settings lack the SunCo configuration or the integration id that the chat needs. */
object MissingConfigurationError : IllegalStateException("Messaging settings lack the SunCo configuration or the integration id")
