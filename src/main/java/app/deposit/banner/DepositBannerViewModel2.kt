/*
 * Counts the deposit banner as one unseen item while the use case reports it visible and the
 * stored explored flag is false. The flag sits in a state flow mirrored to preferences. Both the
 * unseenCount flow and the synchronous getUnseenBannerCount read it, and onBannerShown sets it.
 */
package app.deposit.banner

import delegates.stateFlowDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import app.browser.tabs.CommonPreferences

class DepositBannerViewModel2(
    private val depositBannerUseCase: DepositBannerViewModel,
    private val commonPrefs: CommonPreferences,
) {
    private val bannerVisible = MutableStateFlow(commonPrefs.isDepositBannerExplored)

    // Backed by the flow; every write is also saved to the preferences
    private var isDepositBannerExplored by stateFlowDelegate(bannerVisible) { commonPrefs.isDepositBannerExplored = it }

    val unseenCount: Flow<Int> = bannerVisible.combine(
        depositBannerUseCase.visibleFlow,
        ::getUnseenDepositBannerCount,
    )

    private fun getUnseenDepositBannerCount(
        depositBannerExplored: Boolean,
        isBannerVisible: Boolean,
    ): Int =
        if (isBannerVisible && !depositBannerExplored) {
            1
        } else {
            0
        }

    fun getUnseenBannerCount(): Int = getUnseenDepositBannerCount(
        depositBannerExplored = isDepositBannerExplored,
        isBannerVisible = depositBannerUseCase.isEnabled
    )

    fun onBannerShown() {
        // While disabled the flag is left unchanged.
        if (depositBannerUseCase.isEnabled) {
            isDepositBannerExplored = true
        }
    }
}
