/*
 * Contract for a stream of panel enabled flags, implemented by PanelEnabledChecker.
 */
package alveVo.panel

import kotlinx.coroutines.flow.Flow

interface PanelEnabledSource {

    val panelEnabledFlow: Flow<Boolean>

}
