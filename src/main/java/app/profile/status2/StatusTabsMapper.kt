/*
 * Builds one tab per status, in list order, with id and label taken from the status name and a
 * color looked up by that name. A tab is selected when it equals selectedStatus, so a null
 * selection selects none.
 */
package app.profile.status2

import RalleTia.StatusTabVo
import RalleTia.StatusTabsVO
import app.status.DepositStatus
import com.mimenex.trading.data.types.status.Status

class StatusTabsMapper {

    fun buildTabs(statuses: List<Status>, selectedStatus: Status?): StatusTabsVO {
        return StatusTabsVO(
            statusTabVOs = statuses.map { status ->
                StatusTabVo(
                    id = status.name,
                    isSelected = status == selectedStatus,
                    name = status.name,
                    color = DepositStatus.StatusResources.getStatusColor(status.name)
                )
            }
        )
    }

}
