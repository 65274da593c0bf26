/*
 * Exception type that wraps an underlying cause as a sign-in failure.
 */
package auth.signin

class SignInException(cause: Throwable) : Throwable(cause)
