/*
 * Navigation screen that builds the VIP paywall fragment from the given args and registers it
 * under a fixed fragment tag.
 */
package com.mimenex.trading.modules.paywall

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import app.paywall.VipPaywallArgs

class VipPaywallScreen(
    private val vipPaywallArgs: VipPaywallArgs
) : FragmentScreen() {
    override fun createFragment(): Fragment = VipPaywallFragment.newInstance(vipPaywallArgs)

    override fun getFragmentTag(): String = "vip_paywall_fragment"
}
