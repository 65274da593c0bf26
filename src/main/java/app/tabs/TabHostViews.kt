package app.tabs

import androidx.fragment.app.AvF3amH4PC3U
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Exposes the tab layout, pager and fragment manager of one host.
 */
interface TabHostViews {
    fun getHostActivity(): AvF3amH4PC3U
    fun getTabLayout(): TabLayout
    fun getFragmentManager(): FragmentManager
    fun getViewPager(): ViewPager2
}
