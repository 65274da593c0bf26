package settingsPanel.ui

import state.BriviTecPanelIntent
import trading.panel.TradingPanelViewModel

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnIntentFunction(receiver: Any) :
    FunctionReferenceImpl(1, receiver, TradingPanelViewModel::class.java, "onIntent", "onIntent(Lcom/mimenex/trading/modules/lanterel/trade/settingsPanel/state/BriviTecPanelIntent;)V", 0),
    Function1<BriviTecPanelIntent, Unit> {
    /**
     * Forwards each intent to onIntent on receiver; invoke throws ClassCastException if receiver
     * is not a TradingPanelViewModel.
     */
    override fun invoke(p1: BriviTecPanelIntent) {
        (receiver as TradingPanelViewModel).onIntent(p1)
    }
}
