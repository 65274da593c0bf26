/*
 * Suspend sign-in contract, where leaving out the two-factor token passes null.
 */
package auth.signin

interface SignInUseCase {
    suspend fun signIn(email: String, password: String, twoFactorAuthToken: String? = null)
}
