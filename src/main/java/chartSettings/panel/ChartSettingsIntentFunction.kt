/*
 * Wraps a ChartSettingsPanelViewModel as a one-argument function value, so code that takes a
 * ChartSettingsPanelIntent callback reaches the view model's onIntent through the stored receiver.
 */
package chartSettings.panel

import kotlin.jvm.internal.FunctionReferenceImpl
import state.ChartSettingsPanelIntent
import viewmodel.ChartSettingsPanelViewModel

/**
 * Bound function reference that forwards each intent to [ChartSettingsPanelViewModel.onIntent].
 */
internal class ChartSettingsIntentFunction(obj: Any?) : FunctionReferenceImpl(
    1,
    obj,
    ChartSettingsPanelViewModel::class.java,
    "onIntent",
    "onIntent(Lcom/mimenex/trading/modules/lanterel/chartSettings/panel/state/ChartSettingsPanelIntent;)V",
    0
), Function1<ChartSettingsPanelIntent, Any?> {

    /**
     * The receiver is cast on every call, so a receiver that is not a ChartSettingsPanelViewModel
     * throws ClassCastException here.
     */
    override fun invoke(p0: ChartSettingsPanelIntent) {
        (receiver as ChartSettingsPanelViewModel).onIntent(p0)
    }
}
