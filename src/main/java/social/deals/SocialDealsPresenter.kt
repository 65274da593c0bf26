/*
 * Feeds a DealsListener with social deals mapped to view objects. It first sends the current deal
 * states from SocialDealsManager, then the live opened and closed updates from its dealsFlow.
 * Collection runs in the injected scope, and dispose cancels that scope and unsubscribes the asset
 * watcher.
 */
package social.deals

import kotlinx.coroutines.CoroutineScope
import social.deals.SocialDealsManager
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SocialDealsPresenter internal constructor(
  private val scope: CoroutineScope,
  private val socialCytaZoMapper: SocialCytaZoMapper,
  private val socialDealsCleaner: SocialDealAssetWatcher,
  private val socialTradingDealsUseCase: SocialDealsManager,
) {

  private fun observeDeals(listener: DealsListener) {
    socialTradingDealsUseCase
        .dealsFlow
        .onEach { state ->
          when (state) {
            is OpenedDealState -> {
              listener.onDealAdded(socialCytaZoMapper.toDealView(state))
            }
            is ClosedDealState -> {
              // Closed states carry only the uuid, so a removal is reported by uuid alone.
              listener.onDealRemoved(state.uuid)
            }
          }
        }
        .launchIn(scope)
  }

  private fun sendCurrentDeals(listener: DealsListener) {
    socialTradingDealsUseCase.dealStates.map(socialCytaZoMapper::toDealView).forEach(listener::onDealAdded)
  }

  fun close() = socialTradingDealsUseCase.subscribeAssetChanges()

  fun dispose() {
    // Cancels the collection launched by observeDeals, which stops further listener callbacks.
    scope.coroutineContext.cancel()
    socialDealsCleaner.unsubscribe()
  }

  fun subscribe(listener: DealsListener) {
    // The watcher is subscribed with filterPendingDeals first, then the snapshot is sent, and only
    // then does live collection start.
    socialDealsCleaner.subscribe(socialTradingDealsUseCase::filterPendingDeals)
    sendCurrentDeals(listener)
    observeDeals(listener)
  }
}
