package f4KBEBL6JQNGuWs2DOw787HuKSN

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.lanterel.timer.TradeTimer
import app.lanterel.timer.TradeTimerVO

/**
 * Trade Panel Composable Lambdas -- 交易面板使用的 Composable lambda
 */
object TradePanelComposables {

    /** 交易計時器渲染 Lambda -- 以 TradeTimer 顯示計時器狀態 */
    val tradeTimerLambda: @Composable AnimatedVisibilityScope.(TradeTimerVO) -> Unit = { tradeTimerVO ->
        TradeTimer(tradeTimerVO)
    }
}
