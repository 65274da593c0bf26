package profilestatus.main

import androidx.fragment.app.Fragment
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.navigation.FragmentScreen
import com.mimenex.trading.modules.profile.ProfileFragment
import com.mimenex.trading.modules.profile.status.main.ProfileStatusFragment

/**
 * The account tab's root screen: the profile with balance and status sections where statuses are available to the
 * user (TradingAccessGate), otherwise the legacy profile (profile card, balance and the menu).
 */
class ProfileScreen : FragmentScreen() {
    override fun getScreenKey(): String = "profile_status_fragment"

    override fun createFragment(): Fragment =
        if ((MainComponentProvider.requireValue() as TradingComponent).graph.tradingAccessGate.isTradingAllowed()) {
            ProfileStatusFragment()
        } else {
            ProfileFragment()
        }
}

/** The profile status screen itself (statuses, perks, progress), opened from the profile's status card. */
class ProfileStatusScreen : FragmentScreen() {
    override fun getScreenKey(): String = "profile_status_fragment"

    override fun createFragment(): Fragment = ProfileStatusFragment()
}
