/*
 * Wraps the asset store for the calendar. Some queries read a cached subset of assets, while
 * others scan the whole store fresh on each call. The cache backs getAssetIds and getIcons, and
 * the other lookups read the store directly. Active ids come from two filters in order,
 * account-type eligibility and then schedule-and-rate enablement. They are applied both to the
 * store's flow and to one-off snapshots.
 */
package app.calendar

import app.assets2.AssetEligibilityChecker
import app.assets2.AssetsByToolStore
import app.assets2.getBinAssets
import app.assets2.toBinAssetsFlow
import app.trading.assets.BinAsset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The calendar's view of the assets: the crypto assets (type 19) posts link to, icons and active ids. */
class AssetRepository(
    private val assetsUseCase: AssetsByToolStore,
    private val assetsEnabledUseCase: AssetEligibilityChecker
) {
  /**
   * Holds the filtered list once it is non-empty, and nothing here ever clears it.
   */
  private val cachedAssets = mutableListOf<BinAsset>()

  val activeAssetIdsFlow = assetsUseCase.toBinAssetsFlow().mapActiveIds()

  // Filled lazily with the assets of type 19; refilled while it stays empty
  private fun getCachedAssets(): List<BinAsset> {
    if (cachedAssets.isEmpty()) {
      cachedAssets.addAll(assetsUseCase.getBinAssets().filter { it.type == 19 })
    }
    return cachedAssets
  }
  /**
   * Each emitted asset list is filtered again in full and reduced to ids.
   */
  private fun Flow<List<BinAsset>>.mapActiveIds(): Flow<List<Int>> = map { assets ->
    assets.asSequence()
        .filter { assetsEnabledUseCase.isEligibleForAccountType(it) }
        .filter { assetsEnabledUseCase.isAssetEnabledByScheduleAndRate(it) }
        .map { it.id }
        .toList()
  }

  /**
   * Icons without a url are dropped, so the result can be shorter than ids.
   */
  fun getIconsForIds(ids: List<Int>): List<String> {
    return assetsUseCase.getBinAssets()
        .filter { it.id in ids }
        .mapNotNull { it.icon.url }
  }

  fun getAssetIds(): List<Int> {
    return getCachedAssets().map { it.id }
  }

  fun findAssetById(id: Int): BinAsset? {
    return assetsUseCase.getBinAssets()
        .firstOrNull { it.id == id }
  }

  fun getIcons(): List<String> {
    return getCachedAssets().mapNotNull { it.icon.url }
  }

  /**
   * Uses the same filters as mapActiveIds, but over one snapshot of all assets rather than only
   * the cached ones.
   */
  fun getActiveAssetIds(): List<Int> {
    return assetsUseCase.getBinAssets()
        .asSequence()
        .filter { assetsEnabledUseCase.isEligibleForAccountType(it) }
        .filter { assetsEnabledUseCase.isAssetEnabledByScheduleAndRate(it) }
        .map { it.id }
        .toList()
  }
}
