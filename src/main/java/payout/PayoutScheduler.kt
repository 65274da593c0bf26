/*
 * Waits on the asset stream and, for each emitted list, finds the earliest start or end time among
 * all personal payment rates, sleeps until just past it, then hands the rate-bearing assets back
 * to the repository for updating. Because of collectLatest, a newer asset list cancels any pending
 * sleep and schedules afresh. Nothing runs until start is called, and cancel stops the whole
 * scope, not only this loop.
 */
package payout

import com.mimenex.trading.data.types.asset.AssetData
import com.mimenex.trading.modules.trading.assets.data.AssetsRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.core2.ServerTimeProvider

/**
 * Refreshes assets with personal payment rates whenever the nearest
 * of those rates starts or ends.
 */
class PayoutScheduler(
  private val scope: CoroutineScope,
  private val serverTimeProvider: ServerTimeProvider,
  private val assetsRepository: AssetsRepository2,
) {
  companion object

  private fun findNextTransitionTime(assets: List<AssetData>): Long? {
    val currentTimeMs = serverTimeProvider.serverTimeMs

    return assets
      .mapNotNull { asset -> asset.personalUserPaymentRates }
      .flatten()
      .minOfOrNull { rate -> rate.getRateTransitionTime(currentTimeMs) }
  }

  private fun filterAssetsWithRates(assets: List<AssetData>): List<AssetData> {
    return assets.filter { asset -> asset.personalUserPaymentRates != null }
  }

  private fun launchRefreshLoop() {
    scope.launch {
      assetsRepository.getAssets().collectLatest { assets ->
        val assetsWithRates = filterAssetsWithRates(assets ?: emptyList())

        // With no rates at all, nothing is scheduled until the next emission.
        val nextTransitionTime = findNextTransitionTime(assetsWithRates) ?: return@collectLatest

        val currentTimeMs = serverTimeProvider.serverTimeMs
        // sleep +500 ms larger to exceed the border
        val delayMs = nextTransitionTime - currentTimeMs + 500L
        // For example, a transition at 10000 ms with server time 9000 ms sleeps 1500 ms.
        delay(delayMs)

        assetsRepository.updateAssets(assetsWithRates)
      }
    }
  }

  fun cancel() {
    scope.coroutineContext.cancel()
  }

  fun start() {
    launchRefreshLoop()
  }
}
