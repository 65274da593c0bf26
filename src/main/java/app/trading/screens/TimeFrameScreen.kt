/*
 * Screen whose createFragment returns a new TimeFrameFragment each time, with a constant string as
 * its fragment tag.
 */
package app.trading.screens

import com.mimenex.trading.modules.trading.charts.timeframe.TimeFrameFragment
import navigation.FragmentScreen

class TimeFrameScreen : FragmentScreen() {
    override fun createFragment(): TimeFrameFragment {
        return TimeFrameFragment()
    }

    override fun getFragmentTag(): String {
        return "time_frame_fragment"
    }
}
