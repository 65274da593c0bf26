/*
 * Turns restriction events into sheet screens and exposes the use case's availability checks to
 * callers. handleRestriction picks the screen by restriction type and opens the VIP paywall sheet,
 * while showMainAppPaywall opens a separate go-to-main-app screen, all through the shared
 * SheetController.
 */
package app.paywall

import app.sheet.SheetController
import com.mimenex.trading.modules.paywall.VipPaywallScreen
import com.mimenex.trading.modules.paywall.gotomainapp.GoToMainAppPaywallScreen
import restriction.RestrictionData
import scalp.restriction.ScalpProRestrictionData
import vip.paywall.StandardPaywallRestrictionData
import vip.paywall.VipPaywallRestrictionData

class VipPaywallRouter(
  private val vipPaywallAvailabilityUseCase: PaywallAvailabilityUseCase,
  private val sheetController: SheetController
) {

  /**
   * Evaluated on each access from the use case's tier check, which is true only for Standard or
   * Gold users when gate and restriction flags hold.
   */
  val isVipPaywallAvailable: Boolean
    get() = vipPaywallAvailabilityUseCase.isPaywallAvailable

  /**
   * Backed by isVipPaywallRequired, so it uses the gate's isPaywallAvailable and excludes Free and
   * VIP tiers.
   */
  val isPaywallAvailable: Boolean
    get() = vipPaywallAvailabilityUseCase.isVipPaywallRequired

  private fun openPaywallSheet(from: String, type: String) {
    sheetController.showScreen(
      VipPaywallScreen(VipPaywallArgs(from = from, type = type))
    )
  }

  fun showMainAppPaywall(data: VipPaywallRestrictionData) {
    sheetController.showScreen(
      GoToMainAppPaywallScreen(VipPaywallArgs(from = data.from, type = data.type))
    )
  }

  fun handleRestriction(data: RestrictionData) {
    when (data) {
      is ScalpProRestrictionData -> {
        openPaywallSheet(data.from, data.type)
      }

      is StandardPaywallRestrictionData -> {
        openPaywallSheet(data.from, data.type)
      }

      else -> {
        // Any other RestrictionData subtype throws IllegalStateException, so callers may pass only
        // the two handled types.
        error("Unsupported RestrictionData.")
      }
    }
  }
}
