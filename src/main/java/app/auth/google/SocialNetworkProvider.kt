/*
 * Lists the region's social login networks, dropping any the sign-up config doesn't support, both
 * as a live flow and once on demand.
 */
package app.auth.google

import com.mimenex.trading.modules.authorization.socialNetworks.SocialSignUpConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SocialNetworkProvider(
    private val regionOAuthConfig: RegionOAuthConfig,
    private val socialSignUpConfig: SocialSignUpConfig
) {
    /**
     * Built once; each emission of provider names is filtered again.
     */
    private val networksFlow = regionOAuthConfig.providerNames.map { filterEnabled(it) }
    fun getNetworksFlow(): Flow<List<String>> = networksFlow
    fun getEnabledNetworks(): List<String> = filterEnabled(regionOAuthConfig.fetchProviderNames())
    // Keeps only the networks that the sign-up config supports.
    private fun filterEnabled(availableSocialNetworks: List<String>): List<String> {
        // Keeps the input order, and an empty list yields an empty list.
        return availableSocialNetworks.filter(socialSignUpConfig::isSupported)
    }
}
