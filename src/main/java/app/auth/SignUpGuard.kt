/*
 * Answers sign-up feature questions from the repository's current auth config, and loads that
 * config on demand.
 */
package app.auth

import com.mimenex.trading.data.types.AuthConfig

class SignUpGuard(
    private val authConfigRepository: AuthConfigRepository
) {
    private val authConfig: AuthConfig?
        get() = authConfigRepository.authConfig

    fun isSignUpDisabled(): Boolean {
        // A missing config or feature counts as disabled.
        return !(authConfig?.signUpFeature?.isEnabled ?: false)
    }

    fun isSignUpProtected(): Boolean {
        return authConfig?.signUpFeature?.isProtected ?: false
    }

    /**
     * Loads auth config only when the repository holds no config yet.
     */
    suspend fun ensureAuthConfigLoaded() {
        // Any non-null config, even a local fallback, skips the refresh.
        if (authConfig == null) {
            authConfigRepository.refreshAuthConfig()
        }
    }
}
