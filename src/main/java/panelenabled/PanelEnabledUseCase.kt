/*
 * Merges two boolean flows into one panel-enabled flow that is true only while the deals panel
 * check and the current asset tab's availability are both true.
 */
package panelenabled

import ellelor.AssetTabAvailability
import alveVo.panel.PanelEnabledChecker
import alveVo.panel.PanelEnabledSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class PanelEnabledUseCase(
    dealsPanelEnabledUseCase: PanelEnabledChecker,
    assetTabEnabledUseCase: AssetTabAvailability,
) : PanelEnabledSource {

    /**
     * `combine` emits nothing until both sources have emitted once, then recomputes on each new
     * value from either.
     */
    override val panelEnabledFlow: Flow<Boolean> = combine(
        dealsPanelEnabledUseCase.panelEnabledFlow,
        assetTabEnabledUseCase.availabilityFlow,
        ::isPanelEnabled
    )

    private fun isPanelEnabled(isPanelEnabled: Boolean, isCurrentAssetTabEnabled: Boolean): Boolean =
        isPanelEnabled && isCurrentAssetTabEnabled
}
