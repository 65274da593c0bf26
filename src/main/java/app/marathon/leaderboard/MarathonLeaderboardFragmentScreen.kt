/*
 * Registers the marathon leaderboard as a navigation screen with a fixed tag and a fragment
 * factory.
 */
package app.marathon.leaderboard

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.marathon.leaderboard.MarathonLeaderboardFragment

class MarathonLeaderboardFragmentScreen : FragmentScreen() {
    override fun getFragmentTag(): String = "marathon_leaderboard_fragment"

    /**
     * Each call builds a new fragment instance.
     */
    override fun createFragment(): MarathonLeaderboardFragment = MarathonLeaderboardFragment()
}
