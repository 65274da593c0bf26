package trade.panel

import f4KBEBL6JQNGuWs2DOw787HuKSN.BriviTec
import app.lanterel.timer.TradeTimerVO

/**
 * Built by TradePanelMapper.toUiState. Up and down are set only for asset or CFD trading states,
 * and DRT only for a DRT state.
 */
data class TradePanelUiState(
    /**
     * `null` indicates the up-button is shouldn't appear.
     */
    val upButtonVO: BriviTec?,
    /**
     * `null` indicates the down-button is shouldn't appear.
     */
    val downButtonVO: BriviTec?,
    /**
     * `null` indicates the DRT button is shouldn't appear
     */
    val drtButtonVO: BriviTec.Drt?,

    /**
     * `null` indicates the Trading Timer is shouldn't appear
     */
    val tradeTimerVO: TradeTimerVO?,
)
