package app.auth

/** The chat's sign-in JWT has expired; the app has to hand over a fresh one. */
class AuthenticationException : Exception("The JWT has expired")
