/*
 * Adapts a TradePanelViewModel into a (TradeButtonEvent) -> Unit callback that forwards each event
 * to onEvent.
 */
package f4KBEBL6JQNGuWs2DOw787HuKSN

import trade.panel.TradeButtonEvent
import trading.deal.TradePanelViewModel

/**
 * Intent 分發函式引用 -- 包裝 TradePanelViewModel.onIntent
 */
internal class IntentDispatcherRef(
    private val receiver: TradePanelViewModel
) : (TradeButtonEvent) -> Unit {
    override fun invoke(event: TradeButtonEvent) {
        receiver.onEvent(event)
    }
}
