/*
 * Wraps a TradingPanelViewModel, held as Any, as a function that passes each PanelEvent to
 * handleIntent. Any other receiver throws ClassCastException.
 */
package settingsPanel.ui

import app.brivitec.PanelEvent
import trading.panel.TradingPanelViewModel

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class OnIntentFunction(private val receiver: Any) : Function1<PanelEvent, Unit> {
    override fun invoke(p1: PanelEvent) {
        (receiver as TradingPanelViewModel).handleIntent(p1)
    }
}
