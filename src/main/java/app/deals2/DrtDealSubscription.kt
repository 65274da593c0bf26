package app.deals2

import app.phoenix.listener.PhoenixReplyListener
import com.google.gson.Gson
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.data.types.deal.BoDealData
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DealMapper
import com.mimenex.trading.data.types.deal.DrtDeal
import com.mimenex.trading.data.websockets.phoenix.response.BaseReplyPayload

class DrtDealSubscription<T : Deal> constructor(
    channelEvent: String,
    private val requestRef: Long,
    private val onReplyDeal: (Long, String) -> Unit,
    private val onReplyDrtDeal: (DrtDeal) -> Unit = {},
    private val onDealError: (Long) -> Unit,
    private val dealListeners: Set<Deals.DealsListener<in T>>,
    private val gson: Gson,
    private val dealMapper: DealMapper
) : PhoenixReplyListener<BaseReplyPayload>(channelEvent) {

    companion object

    // Only replies that carry a radius are mapped to a DrtDeal.
    private fun parseDrtDeal(replyPhoenixResponse: BaseReplyPayload): DrtDeal? {
        val radius =
            replyPhoenixResponse.response?.Y2kkt2vnJEqrUJ9NlbZjoVk("radius")?.asDouble
        if (radius != null) {
            val data = gson.fromJson(replyPhoenixResponse.response, BoDealData::class.java)
            val deal = dealMapper.map(data!!)
            // A reply with a radius must map to a DrtDeal; any other Deal type makes this cast
            // throw ClassCastException.
            return deal as DrtDeal
        }
        return null
    }

    override fun onResponse(replyPhoenixResponse: BaseReplyPayload) {
        val localId =
            replyPhoenixResponse.response?.Y2kkt2vnJEqrUJ9NlbZjoVk("uuid")?.asString
        // The DrtDeal callback runs before the uuid check, so it still fires when uuid is absent,
        // and requireNotNull then throws.
        parseDrtDeal(replyPhoenixResponse)?.let(onReplyDrtDeal)
        requireNotNull(localId)
        onReplyDeal(requestRef, localId)
    }

    override fun onApiErrorResponse(errors: List<Error>) {
        // The request is first reported failed by requestRef, then every listener receives the
        // same error list.
        onDealError(requestRef)
        dealListeners.forEach { it.onLoadError(errors) }
    }
}
