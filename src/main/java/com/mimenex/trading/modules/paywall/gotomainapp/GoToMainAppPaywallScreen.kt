/*
 * Describes the paywall as a navigation screen: a fixed key identifies it, and each createFragment
 * call builds a new fragment from the held args.
 */
package com.mimenex.trading.modules.paywall.gotomainapp

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import app.paywall.VipPaywallArgs

class GoToMainAppPaywallScreen(private val vipPaywallArgs: VipPaywallArgs) : FragmentScreen() {
    override fun screenKey(): String = "go_to_main_app_paywall_fragment"

    override fun createFragment(): Fragment = GoToMainAppPaywallFragment.newInstance(
        vipPaywallArgs
    )
}
