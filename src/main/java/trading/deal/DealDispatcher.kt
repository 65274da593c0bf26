/*
 * Routes a deal request to one of four placers, chosen by the kind of trading state. createDeal
 * first reports the trade when a trend is given and the state is not undefined. It then branches:
 * asset states go to the tournament or binary placer by account type, CFD states go to the CFD use
 * case, DRT states go to the DRT placer without a trend, and any other state does nothing.
 */
package trading.deal

import app.clickstream.TradeEventReporter
import app.deals4.BinDealPlacer
import app.deals4.CreateBinDealUseCase
import app.deals4.DrtDealPlacer
import app.trading.account.AssetTradingState
import app.trading.account.CfdTradingState
import app.trading.account.DrtTradingState
import app.trading.account.TradingState
import app.trading.account.UndefinedTradingState
import calderia.CreateCfdDealUseCase
import com.mimenex.trading.data.types.Trend

class DealDispatcher internal constructor(
    private val createBinDealUseCase: CreateBinDealUseCase,
    private val createTournamentDealUseCase: BinDealPlacer,
    private val createCfdDealUseCase: CreateCfdDealUseCase,
    private val createDrtDealUseCase: DrtDealPlacer,
    private val clickStreamCreateDealEventUseCase: TradeEventReporter
) {

    private fun dispatchDrtDeal(amount: Long, tradingState: DrtTradingState) {
        createDrtDealUseCase.placeDrtDeal(
            amount = amount,
            accountType = tradingState.accountType,
            asset = tradingState.asset,
        )
    }

    private fun dispatchCfdDeal(amount: Long, trend: Trend, tradingState: CfdTradingState) {
        createCfdDealUseCase.createDeal(
            trend = trend,
            amount = amount,
            accountType = tradingState.accountType,
            asset = tradingState.asset
        )
    }

    private fun dispatchBinOrTournamentDeal(
        amount: Long,
        trend: Trend,
        tradingState: AssetTradingState
    ) {
        // Only the exact string "tournament" selects the tournament placer. Any other account
        // type, including one that differs only in letter case, goes to the binary use case.
        if (tradingState.accountType == "tournament") {
            createTournamentDealUseCase.placeBinDeal(tradingState.asset, trend, amount)
        } else {
            createBinDealUseCase.createDeal(tradingState.asset, trend, amount)
        }
    }

    fun createDeal(amount: Long, trend: Trend?, tradingState: TradingState) {
        if (trend != null && tradingState !is UndefinedTradingState) {
            clickStreamCreateDealEventUseCase.reportTrade(trend, amount)
        }
        when (tradingState) {
            is AssetTradingState -> {
                // A null trend makes requireNotNull throw IllegalArgumentException here, and
                // nothing was reported first, because reporting needs a non-null trend.
                dispatchBinOrTournamentDeal(amount, requireNotNull(trend), tradingState)
            }
            is CfdTradingState -> {
                dispatchCfdDeal(amount, requireNotNull(trend), tradingState)
            }
            is DrtTradingState -> {
                // DRT deals take no trend, so a null trend is accepted on this path.
                dispatchDrtDeal(amount, tradingState)
            }
            else -> {
                return
            }
        }
    }
}
