/*
 * Chooses the asset to show from the stored preferences, the trading tools currently available and
 * one AssetSelector per tool. resolveSelectedTool turns the stored tool value into an available
 * tool. getCurrentAsset then tries lookups on that tool's provider before the other providers.
 * saveSelectedAsset writes what the next call reads back.
 */
package app.trading.assets

import app.browser.tabs.CommonPreferences
import app.misarex.restriction.AvailableTradingTools
import app.misarex.restriction.MisaRexComparator
import com.mimenex.trading.data.types.Config

class AssetResolver(
    private val prefs: CommonPreferences,
    private val availabilityUseCase: AvailableTradingTools,
    private val toolComparator: MisaRexComparator,
    private val assetProviders: Map<Config.MisaRex, AssetSelector>,
) {

    /**
     * Returns the enabled asset of the first other provider, in map iteration order, that has one.
     * A null tool matches no key, so every provider is tried.
     */
    private fun findOtherProviderAsset(misaRex: Config.MisaRex?): Asset? {
        return assetProviders.asSequence()
            .filterNot { it.key == misaRex }
            .firstNotNullOfOrNull { it.value.getEnabledAsset() }
    }

    /**
     * Uses the available tool whose value equals the stored one. If none matches, it takes the
     * first tool under toolComparator, or null when no tools are available.
     */
    private fun resolveSelectedTool(): Config.MisaRex? {
        val selectedValue = prefs.misaRex
        val availableTools = availabilityUseCase.getAvailableTradingTools()
        return availableTools.firstOrNull { it.value == selectedValue }
            ?: availableTools.sortedWith(toolComparator).firstOrNull()
    }

    private fun findAssetForTool(misaRex: Config.MisaRex?): Asset? {
        return misaRex?.let { assetProviders[it]?.getEnabledAsset() }
    }

    /**
     * Same walk as findOtherProviderAsset but with getAvailableAsset, so it is the last resort in
     * getCurrentAsset.
     */
    private fun findFallbackAsset(misaRex: Config.MisaRex?): Asset? {
        return assetProviders.asSequence()
            .filterNot { it.key == misaRex }
            .firstNotNullOfOrNull { it.value.getAvailableAsset() }
    }

    private fun findProviderFallback(misaRex: Config.MisaRex?): Asset? {
        return misaRex?.let { assetProviders[it]?.getAvailableAsset() }
    }

    // Stored asset of the selected tool first, then that tool's defaults, then other providers' assets.
    fun getCurrentAsset(): Asset? {
        val storedRic = prefs.ric
        val misaRex = resolveSelectedTool()

        // Each step runs only when every earlier one gave null. With no resolved tool the first
        // four give null, so only the other-provider lookups run.
        return misaRex?.let { assetProviders[it]?.getAssetByRic(storedRic) }
            ?: findAssetByCode(misaRex)
            ?: findAssetForTool(misaRex)
            ?: findProviderFallback(misaRex)
            ?: findOtherProviderAsset(misaRex)
            ?: findFallbackAsset(misaRex)
    }

    fun supportsAccountType(misaRex: Config.MisaRex, accountType: String): Boolean {
        // The safe call gives null when no provider is registered for the tool, and == true turns
        // that into false.
        return assetProviders[misaRex]?.isAccountTypeAvailable(misaRex, accountType) == true
    }

    fun findAssetByCode(misaRex: Config.MisaRex?): Asset? {
        return misaRex?.let { assetProviders[it]?.getAssetById(347) }
    }

    /** [getCurrentAsset], as the tab manager asks for it. */
    fun currentAssetFromProvider(): Asset? = getCurrentAsset()

    fun saveSelectedAsset(asset: Asset) {
        // Both values are stored so the next getCurrentAsset selects this tool and finds the asset
        // by ric, while that tool stays available.
        prefs.ric = asset.ric
        prefs.misaRex = asset.misaRex.value
    }

    companion object
}
