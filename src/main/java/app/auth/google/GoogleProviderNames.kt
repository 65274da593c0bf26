/*
 * Turns the auth config's OAuth provider codes into provider names, once from the current config
 * or as a flow re-mapped on each emission.
 */
package app.auth.google

import app.auth.AuthConfigRepository
import com.mimenex.trading.data.types.AuthConfig
import com.mimenex.trading.data.types.OAuthIcon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GoogleProviderNames(
    private val authConfigRepository: AuthConfigRepository,
) {
    fun fetchProviderNames(): List<String> =
        authConfigRepository.authConfig
            .extractProviderNames()

    val providerNames: Flow<List<String>> =
        authConfigRepository.authConfigFlow
            .map { config -> config.extractProviderNames() }

    /**
     * A null config or missing provider list yields an empty list, not null.
     */
    private fun AuthConfig?.extractProviderNames(): List<String> =
        this?.oauthProviders
            ?.map { provider -> OAuthIcon(provider.code).toProviderName() }
            .orEmpty()

    private fun OAuthIcon.toProviderName(): String =
        PROVIDER_ALIASES[code] ?: code

    companion object {
        /**
         * Codes without an entry pass through unchanged, so "gp" becomes "google" and any other
         * code stays as is.
         */
        private val PROVIDER_ALIASES = mapOf(
            "gp" to "google",
        )
    }
}

/** The region's OAuth providers, under the name the sign-in module uses. */
typealias RegionOAuthConfig = GoogleProviderNames
