/*
 * Builds an info message from a payment method's form messages. Clicks on its links either reopen
 * the in-app deposit cashier or open a custom tab.
 */
package deposit.offer2

import android.net.Uri
import app.browser.tabs.CustomTabsLauncher
import app.core2.toClickableLinks
import app.fullscreen.NavigationController
import cashier2.PaymentMethodsScreen
import com.mimenex.trading.data.rest.api.response.jsonapi.FormMessage
import com.mimenex.trading.data.rest.api.response.jsonapi.PaymentMethodAttributes
import deposit.offer.OfferBuilder

class DepositOfferViewModel(
  private val depositOfferController: OfferBuilder,
  private val chromeCustomTabController: CustomTabsLauncher,
  private val fullscreenController: NavigationController
) {
  /**
   * Pops the current screen, then pushes the payment methods screen. It reads the amount from the
   * offer builder at click time.
   */
  private fun openDeposit() {
    fullscreenController.popScreen()
    fullscreenController.pushScreen(
      PaymentMethodsScreen(depositOfferController.getAmount(), null)
    )
  }

  // Deposit links open the in-app cashier, all others go to a custom tab.
  private fun onLinkClicked(link: String) {
    // Opaque links such as mailto have no path, so the == true check sends them to the custom tab.
    val path = Uri.parse(link).path

    if (path?.startsWith("/cashier/deposit") == true)
      openDeposit()
    else
      chromeCustomTabController.openUrl(link)
  }

  companion object

  /**
   * An empty formMessages list joins to an empty string, which makes isInfoMessageExist false.
   */
  fun toInfoMessage(method: PaymentMethodAttributes) = method.formMessages.joinToString("\n", transform = FormMessage::message)
    .let { InfoMessageVO(it.isNotEmpty(), it.toClickableLinks(onClicked = this::onLinkClicked)) }
}
