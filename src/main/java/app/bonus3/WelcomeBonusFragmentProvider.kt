/*
 * Navigation screen that opens the welcome bonus fragment.
 */
package app.bonus3

import app.navigation.Navigation.FragmentScreen
import com.mimenex.trading.modules.bonuses.welcomebonus.WelcomeBonusFragment

class WelcomeBonusFragmentProvider : FragmentScreen() {
    override fun createFragment(): WelcomeBonusFragment = WelcomeBonusFragment()

    /**
     * Constant tag, the same for every instance of this screen.
     */
    override fun getTag(): String = "welcome_bonus_fragment"
}
