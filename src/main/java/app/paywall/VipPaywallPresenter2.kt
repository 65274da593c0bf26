/*
 * Drives the VIP paywall. Each non-null profile emission rebuilds a deposit button from the
 * remaining VIP deposits. Each of the three user actions records a tools click before it shows the
 * sheet, opens the cashier or launches the standard app.
 */
package app.paywall

import app.cashier.UpgradeToVipCashierLauncher
import app.profile.UserProfileManager
import app.sheet.SheetController
import app.sheetcontent.SheetContent
import app.status.StatusCalculator
import com.mimenex.trading.data.types.status.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class VipPaywallPresenter2(
    profileRepository: UserProfileManager,
    private val statusDepositUseCase: StatusCalculator,
    private val vipPaywallMapper: DepositButtonFactory,
    private val vipPaywallStandardAppLauncher: PaywallAppLauncher,
    private val sheetController: SheetController,
    private val upgradeToVipCashierLauncher: UpgradeToVipCashierLauncher,
) {
    // Rebuilds the paywall state on every profile update; the profile itself is not read
    val paywallFlow: Flow<DepositButton> = profileRepository.monolithProfileState.filterNotNull().map { buildVipPaywallState() }

    private fun buildVipPaywallState() = vipPaywallMapper.createButton(getVipStatus())

    fun showSheet() {
        sheetController.trackToolsClick()
        sheetController.showScreen(SheetContent())
    }

    /**
     * This function suspends while the cashier opens, so callers need a coroutine. ORIGIN tags the
     * paywall as the source.
     */
    suspend fun launchUpgradeToVipCashier() {
        sheetController.trackToolsClick()
        upgradeToVipCashierLauncher.openCashier(ORIGIN)
    }

    fun launchStandardApp() {
        sheetController.trackToolsClick()
        vipPaywallStandardAppLauncher.launch()
    }

    /**
     * This is read fresh on each rebuild, so the button reflects the count at the time of that
     * profile update.
     */
    private fun getVipStatus() = statusDepositUseCase.getDepositsRemaining(Status.Name.vip)

    companion object {
        private const val ORIGIN = "paywall"
    }
}
