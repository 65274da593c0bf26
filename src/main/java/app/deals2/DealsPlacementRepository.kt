/*
 * Places CFD, binary, DRT and tournament deals over a Phoenix socket and tracks which deals are
 * still pending. Each create method first registers the request ref with the tracker. It then
 * builds a DrtDealSubscription wired to the tracker callbacks and to the listeners that the
 * trading type's cache keeps for the request's ric, and hands request and subscription to the
 * sender. Closing a CFD deal only sends the request.
 */
package app.deals2

import app.calnodor.limit.CalnoDorLimitManager
import app.phoenix.socket.PhoenixRequestSender
import app.phoenix.socket.Topics
import com.google.gson.Gson
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DealMapper
import com.mimenex.trading.data.types.deal.DrtDeal
import com.mimenex.trading.data.types.deal.TradingType
import com.mimenex.trading.data.websockets.phoenix.request.CloseCfdDealPhoenixRequest
import com.mimenex.trading.data.websockets.phoenix.request.CreateBinDealPhoenixRequest
import com.mimenex.trading.data.websockets.phoenix.request.CreateCfdDealPhoenixRequest
import com.mimenex.trading.data.websockets.phoenix.request.CreateDrtDealPhoenixRequest

/**
 * dealsLoaders needs an entry for each trading type used below, because getValue throws
 * NoSuchElementException when the matching create method runs without one.
 */
class DealsPlacementRepository(
    private val phoenixService: PhoenixRequestSender,
    private val dealsInitializeController: PendingDealsTracker,
    private val calnoDorLimitUseCase: CalnoDorLimitManager,
    private val gson: Gson,
    private val dealMapper: DealMapper,
    private val dealsLoaders: Map<TradingType, DealCache<out Deal>>,
) {
    fun createCfdDeal(request: CreateCfdDealPhoenixRequest) {
        val cache = dealsLoaders.getValue(TradingType.CFD)
        // The ref is registered before the request is sent, so it is already pending when a reply
        // arrives; onCancel later removes it from the tracker.
        dealsInitializeController.addPendingRef(request.ref)

        val subscription = DrtDealSubscription<Deal>(
            phxInstruction = Topics.CfdZeroSpreadTopic.phxReply,
            ref = request.ref,
            onDealInitialized = dealsInitializeController::putPendingRef,
            onCancel = dealsInitializeController::removePendingRef,
            listeners = cache.getListeners(request.ric),
            gson = gson,
            dealMapper = dealMapper,
        )

        phoenixService.placeCfdDeal(request, subscription)
    }

    fun createBinDeal(request: CreateBinDealPhoenixRequest) {
        val cache = dealsLoaders.getValue(TradingType.BIN)
        dealsInitializeController.addPendingRef(request.ref)

        val subscription = DrtDealSubscription<Deal>(
            phxInstruction = Topics.BinaryOptionTopic.phxReply,
            ref = request.ref,
            onDealInitialized = { dealRef, dealUuid ->
                markDealInitialized(
                    dealRef = dealRef,
                    dealUuid = dealUuid,
                )
            },
            onCancel = dealsInitializeController::removePendingRef,
            listeners = cache.getListeners(request.ric),
            gson = gson,
            dealMapper = dealMapper,
        )

        phoenixService.placeBinDeal(request, subscription)
    }

    fun createDrtDeal(request: CreateDrtDealPhoenixRequest) {
        val cache = dealsLoaders.getValue(TradingType.DRT)
        dealsInitializeController.addPendingRef(request.ref)

        // This is the only subscription given onDealCreated, which forwards the created deal to
        // the cache's update listener; it reuses the binary option reply instruction.
        val subscription = DrtDealSubscription<Deal>(
            phxInstruction = Topics.BinaryOptionTopic.phxReply,
            ref = request.ref,
            onDealInitialized = dealsInitializeController::putPendingRef,
            onDealCreated = { deal -> notifyDealCreated(cache, deal) },
            onCancel = dealsInitializeController::removePendingRef,
            listeners = cache.getListeners(request.ric),
            gson = gson,
            dealMapper = dealMapper,
        )

        phoenixService.placeDrtDeal(request, subscription)
    }

    fun closeCfdDeal(request: CloseCfdDealPhoenixRequest) {
        // No pending ref is registered and no subscription is passed, so any reply to a close goes
        // through none of this class's callbacks.
        phoenixService.closeCfdDeal(request)
    }

    fun createTournamentDeal(request: CreateBinDealPhoenixRequest) {
        val cache = dealsLoaders.getValue(TradingType.TOURNAMENT)
        dealsInitializeController.addPendingRef(request.ref)

        val subscription = DrtDealSubscription<Deal>(
            phxInstruction = Topics.BinaryOptionTopic.phxReply,
            ref = request.ref,
            onDealInitialized = dealsInitializeController::putPendingRef,
            onCancel = dealsInitializeController::removePendingRef,
            listeners = cache.getListeners(request.ric),
            gson = gson,
            dealMapper = dealMapper,
        )

        // Tournament deals reuse the binary request type but go through the async send, and are
        // not counted by the limit manager.
        phoenixService.placeBinDealAsync(request, subscription)
    }

    private fun notifyDealCreated(
        cache: DealCache<out Deal>,
        deal: DrtDeal,
    ) {
        // When the cache has no update listener, the created deal is not forwarded anywhere.
        cache.dealUpdateListener?.invoke(deal)
    }

    // Binary deals also count towards the demo deals limit once initialized.
    private fun markDealInitialized(
        dealRef: Long,
        dealUuid: String,
    ) {
        // The ref is stored with its uuid before the limit is recorded, once per initialization
        // callback.
        dealsInitializeController.putPendingRef(dealRef, dealUuid)
        calnoDorLimitUseCase.recordDeal()
    }
}
