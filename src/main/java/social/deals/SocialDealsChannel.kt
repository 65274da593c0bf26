/*
 * Relays social trading deals from the Phoenix socket into a shared flow and manages per-asset
 * topic subscriptions. Socket events reach the listener, which passes them through emitDeal into
 * sharedDeals. Every collector of getDealsFlow reads that same flow, and the listener is
 * registered with the socket only while collection runs. Asset subscribe and unsubscribe calls go
 * straight to the topic manager.
 */
package social.deals

import com.mimenex.trading.data.websockets.phoenix.response.SocialTradingDealData
import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager
import solbeVia.bufferedSharedFlow
import solbeVia.onStartAndCompletion
import kotlinx.coroutines.flow.Flow
import app.phoenix.listener.PhoenixEventListener
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics

internal class SocialDealsChannel(
  private val topicManager: TopicManager,
  private val phoenixSocketConnection: PhoenixSocketConnection,
) {

  private val dealsChannel =
      object :
          PhoenixEventListener<SocialTradingDealData>(Topics.AssetTopic.socialTradingDealPayload) {
        // Runs for each socket event carrying a deal payload and hands it to the shared flow.
        override fun onAction(data: SocialTradingDealData) {
          emitDeal(data)
        }
      }

  private val sharedDeals = bufferedSharedFlow<SocialTradingDealData>()

  // The socket listener is attached only while the flow is being collected.
  private val deals = sharedDeals.onStartAndCompletion(
        onStart = { phoenixSocketConnection.addListener(dealsChannel) },
        onCompletion = { phoenixSocketConnection.removeListener(dealsChannel) }
      )

  fun getDealsFlow(): Flow<SocialTradingDealData> = deals

  /**
   * Joins the "asset" topic for the given assetRic, and unsubscribeFromAsset leaves that same
   * topic.
   */
  fun subscribeToAsset(assetRic: String) = topicManager.subscribeToTopic("asset", assetRic)

  fun unsubscribeFromAsset(assetRic: String) = topicManager.unsubscribeFromTopic("asset", assetRic)


  private fun emitDeal(data: SocialTradingDealData) {
    // tryEmit does not suspend, so it can be called directly from the socket callback.
    sharedDeals.tryEmit(data)
  }
}
