/*
 * Declares the activity, fragment manager, tab strip and pager an implementer exposes, so tab code
 * can reach them together.
 */
package app.tabs

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

interface TabHostViews {
    val hostActivity: FragmentActivity
    val tabLayout: TabLayout
    val fragmentManager: FragmentManager
    val viewPager: ViewPager2
}
