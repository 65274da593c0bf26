/*
 * Handles the reply to one Phoenix instruction for the deal tracked by ref. On success, it reports
 * a DrtDeal if the reply maps to one, then reports the reply's uuid against ref. On an API error,
 * it cancels ref and passes the errors to every listener.
 */
package app.deals2

import app.phoenix.listener.PhoenixReplyListener
import com.google.gson.Gson
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.data.types.deal.BoDealData
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DealMapper
import com.mimenex.trading.data.types.deal.DrtDeal
import com.mimenex.trading.data.websockets.phoenix.response.BaseReplyPayload
import deals.DealsController

class DrtDealSubscription<T : Deal> constructor(
    phxInstruction: String,
    private val ref: Long,
    private val onDealInitialized: (Long, String) -> Unit,
    private val onDealCreated: (DrtDeal) -> Unit = {},
    private val onCancel: (Long) -> Unit,
    private val listeners: Set<DealsController.DealsListener<in T>>,
    private val gson: Gson,
    private val dealMapper: DealMapper
) : PhoenixReplyListener<BaseReplyPayload>(phxInstruction) {

    companion object {}

    // Only replies that carry a radius are mapped to a DrtDeal.
    private fun parseDrtDeal(replyPhoenixResponse: BaseReplyPayload): DrtDeal? {
        val radius =
            replyPhoenixResponse.response?.asJsonObject?.get("radius")?.asDouble
        if (radius != null) {
            val data = gson.fromJson(replyPhoenixResponse.response, BoDealData::class.java)
            // The !! throws NullPointerException if Gson returns null for the response.
            val deal = dealMapper.map(data!!)
            // This cast throws ClassCastException if the mapper returns a Deal that is not a
            // DrtDeal.
            return deal as DrtDeal
        }
        return null
    }

    override fun onResponse(replyPhoenixResponse: BaseReplyPayload) {
        val localId =
            replyPhoenixResponse.response?.asJsonObject?.get("uuid")?.asString
        parseDrtDeal(replyPhoenixResponse)?.let(onDealCreated)
        // onDealCreated has already run here. A reply with a radius but no uuid therefore reports
        // the deal, then throws IllegalArgumentException and never calls onDealInitialized.
        requireNotNull(localId)
        onDealInitialized(ref, localId)
    }

    override fun onApiErrorResponse(errors: List<Error>) {
        // The ref is cancelled before any listener sees the errors.
        onCancel(ref)
        listeners.forEach { it.onLoadError(errors) }
    }
}
