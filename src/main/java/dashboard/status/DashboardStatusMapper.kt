/*
 * Builds the dashboard status UI state by passing the name of the user status to
 * StatusResources.toStatusText for the title and to StatusIconMapper.getStatusIcon40 for the icon.
 */
package dashboard.status

import app.status.StatusIconMapper
import app.status.StatusResources

class DashboardStatusMapper {

    fun map(
        state: DashboardStatusState
    ): DashboardStatusUiState {
        return DashboardStatusUiState(
            title = StatusResources.toStatusText(state.userStatus.name),
            iconRes = StatusIconMapper.getStatusIcon40(state.userStatus.name)
        )
    }

}
