/*
 * Contract for submitting one sign-up; the call suspends and returns Unit.
 */
package app.signup

interface SignUpRepository {
    suspend fun signUp(signUpFields: SignUpFields)
}
