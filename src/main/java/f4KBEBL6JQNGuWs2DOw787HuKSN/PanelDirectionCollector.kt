/*
 * Suspending handler that turns TradePanelEffect values into messages shown on the held View.
 */
package f4KBEBL6JQNGuWs2DOw787HuKSN

import android.view.View
import trade.panel.TradePanelEffect
import snackbar.showInfoRes

/**
 * 交易面板副作用收集器 -- 依副作用在 View 上顯示提示
 */
internal class PanelDirectionCollector(
    private val view: View
) : suspend (TradePanelEffect) -> Unit {
    override suspend fun invoke(effect: TradePanelEffect) {
        // Only ShowErrorSnackbar is matched, showing its textRes; any other effect does nothing.
        when (effect) {
            is TradePanelEffect.ShowErrorSnackbar -> view.showInfoRes(effect.textRes)
        }
    }
}
