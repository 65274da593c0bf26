/*
 * Keeps the assets repository in step with two socket event streams while trading is active.
 * Asset-settings events go to updateAsset, and personal payment-rate events are split per asset
 * into rates to add and rates to remove. onResume starts both collectors and the payout scheduler,
 * and onStop cancels the scheduler and the scope the collectors run in. The two job fields are the
 * only state and keep a collector from being launched twice.
 */
package app.trading.assets

import coroutines.CoroutineScopeOwner
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import app.trading.lifecycle.TradingLifecycleObserver
import com.mimenex.trading.data.types.asset.PersonalPaymentRateEventData
import com.mimenex.trading.data.types.asset.AssetData
import com.mimenex.trading.modules.trading.assets.data.AssetsRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import payout.PayoutScheduler
import payout.toAssetPaymentRate

class PersonalPaymentRatesUpdater(
    override val scope: CoroutineScope,
    private val assetsRepository: AssetsRepository2,
    private val phoenixSocketConnection: PhoenixSocketConnection,
    private val personalPaymentRatesSupervisor: PayoutScheduler
) : TradingLifecycleObserver,
    CoroutineScopeOwner {

    /**
     * Null until the first onResume; a null, completed or cancelled job lets
     * subscribeToAssetUpdates launch a fresh collector.
     */
    private var assetUpdatesJob: Job? = null
    private var rateUpdatesJob: Job? = null

    private fun subscribeToAssetUpdates() {
        if (assetUpdatesJob?.isActive == true) return
        assetUpdatesJob = phoenixSocketConnection.getEventFlow<AssetData>(Topics.AssetTopic.assetSettingsChangedPayload)
            .onEach { assetsRepository.updateAsset(it) }
            .launchIn(scope)
    }

    private fun subscribeToRateUpdates() {
        if (rateUpdatesJob?.isActive == true) return
        // Events are handled one at a time inside onEach, so a slow repository update holds back
        // the next rate event.
        rateUpdatesJob = phoenixSocketConnection.getEventFlow<PersonalPaymentRateEventData>(Topics.AssetTopic.userPersonalPaymentRateChanged)
            .onEach(::updateRates)
            .launchIn(scope)
    }

    // For each asset, created rates are added before deleted ones are removed.
    private suspend fun updateRates(data: PersonalPaymentRateEventData) =
        data.assets.forEach {
            val assetId = it.assetId
            val rates = it.personalPaymentRates
            createRates(assetId, rates)
            deleteRates(assetId, rates)
        }

    private suspend fun createRates(
        assetId: Int,
        rates: List<PersonalPaymentRateEventData.PersonalPaymentRate>
    ) {
        // Only rates whose action is exactly "create" are added; an asset with none still triggers
        // a call with an empty list.
        assetsRepository.addPaymentRates(
            assetId, rates.filter { it.action == "create" }
                .map { it.toAssetPaymentRate() }
        )
    }

    private suspend fun deleteRates(
        assetId: Int,
        rates: List<PersonalPaymentRateEventData.PersonalPaymentRate>
    ) {
        // Matches "delete" only, so a rate with any other action string is neither added nor
        // removed.
        assetsRepository.removePaymentRates(
            assetId, rates.filter { it.action == "delete" }
                .map { it.toAssetPaymentRate() }
        )
    }

    /**
     * Each call launches the two collectors in scope unless they are already running; they keep
     * running until onStop cancels them.
     */
    override fun onResume() {
        subscribeToAssetUpdates()
        subscribeToRateUpdates()
        personalPaymentRatesSupervisor.start()
    }

    override fun onStop() {
        personalPaymentRatesSupervisor.cancel()
        // Cancels the scope's whole context, which stops both collectors and anything else
        // launched in scope, not just the two tracked jobs.
        scope.coroutineContext.cancel()
    }
}
