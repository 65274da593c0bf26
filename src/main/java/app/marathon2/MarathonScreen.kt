/*
 * Registers a navigation screen under the key "marathon_fragment" that builds a new
 * MarathonFragment whenever it is created.
 */
package app.marathon2

import app.navigation.Navigation.FragmentScreen
import com.mimenex.trading.modules.marathon.main.MarathonFragment

class MarathonScreen : FragmentScreen() {
    override fun getScreenKey() = "marathon_fragment"

    override fun createFragment(): MarathonFragment {
        return MarathonFragment()
    }

}
