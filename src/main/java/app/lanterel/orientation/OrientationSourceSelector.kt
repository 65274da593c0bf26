/*
 * Chooses which orientation flow callers observe: the focus-mode one when the inverter reports
 * enabled, else the screen controller's effective orientation.
 */
package app.lanterel.orientation

import app.focus.FeatureToggleInverter
import app.focus.ConnectionManager
import kotlinx.coroutines.flow.Flow

class OrientationSourceSelector(
    private val focusModeAvailabilityConfig: FeatureToggleInverter,
    private val screenOrientationController: LanterelScreenOrientationController,
    private val focusModeController: ConnectionManager,
) {

    /**
     * Chosen per read; an already collected flow keeps its source.
     */
    val orientationSource: Flow<Int?>
        get() = if (focusModeAvailabilityConfig.isEnabled()) {
            focusModeController.getOrientationFlow()
        } else {
            screenOrientationController.effectiveOrientation
        }
}
