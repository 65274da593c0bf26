/*
 * Turns a ProfileStatusState into a ProfileStatusUiState: an ordered list of screen items plus
 * whether the upgrade button shows. mapState builds the list in buildSections, which hands tab and
 * status-section building to the injected StatusTabsMapper and StatusUiMapper. It decides the
 * button by comparing the selected status with the user's current one. The mapper keeps no state
 * of its own, so each result depends only on the state passed in.
 */
package app.profile.status2

import app.balance.RealBalanceMenuListItem
import app.money.MoneyFormatter
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.data.types.status.compareTo
import compose.ext.Identifiable
import profile.items.ProfileInfoListItemVO

class ProfileStatusViewMapper(
    private val moneyFormatter: MoneyFormatter,
    private val statusTabsMapper: StatusTabsMapper,
    private val statusSectionMapper: StatusUiMapper
) {

    fun mapState(state: ProfileStatusState): ProfileStatusUiState {
        return ProfileStatusUiState(
            listItems = buildSections(state),
            isUpgradeButtonVisible = isSelectedStatusAhead(state)
        )
    }

    /**
     * Passes straight to MoneyFormatter; mapState does not call it.
     */
    fun formatBalance(balance: Long): String {
        return moneyFormatter.format(balance)
    }

    /**
     * Order is fixed: profile info, then the balance item, then tabs, then the selected status
     * section. Each is skipped when its input is null or its flag is false, so an all-null,
     * all-false state gives an empty list.
     */
    private fun buildSections(state: ProfileStatusState): List<Identifiable> {
        return buildList {
            if (state.profile != null) {
                add(buildProfileInfo(state.profile))
            }
            if (state.isPaymentEnabled) {
                add(emptyState)
            }
            if (state.isStatusesAvailable && state.statuses != null) {
                add(statusTabsMapper.buildTabs(state.statuses, state.selectedStatus))
                val selectedStatus = state.selectedStatus
                val userStatus = state.userStatus
                // Tabs can show without a section: a null selected or user status leaves only the
                // tabs.
                if (selectedStatus != null && userStatus != null) {
                    add(
                        statusSectionMapper.map(
                            status = selectedStatus,
                            userStatus = userStatus,
                            cashbackPercentages = state.cashbackPercentages
                        )
                    )
                }
            }
        }
    }

    // True when the selected status ranks above the user's current status.
    private fun isSelectedStatusAhead(state: ProfileStatusState): Boolean {
        val selectedStatus = state.selectedStatus
        val userStatus = state.userStatus
        return selectedStatus != null && userStatus != null && selectedStatus.compareTo(userStatus) > 0
    }

    private fun buildProfileInfo(profile: PassportProfile): ProfileInfoListItemVO {
        // Uses the email as the title whenever firstName is null.
        return createProfileInfo(
            title = profile.firstName ?: profile.email,
            userId = profile.id.toString()
        )
    }

    companion object {
        /**
         * One shared instance, added by every mapState call that has payments enabled.
         */
        val emptyState = RealBalanceMenuListItem()

        fun createProfileInfo(title: String, userId: String) = ProfileInfoListItemVO(
            "ProfileInfo",
            title = title,
            userId = userId
        )
    }
}
