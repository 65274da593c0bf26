/*
 * Navigation screen that opens WhatsNewPostPreviewsFragment with the from value it was built with,
 * under a fixed screen key.
 */
package app.whatsnew2

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import com.mimenex.trading.modules.whatsnew.previews.WhatsNewPostPreviewsFragment

class WhatsNewPreviewsScreen(private val from: String) : FragmentScreen() {
    override fun createFragment(): Fragment = WhatsNewPostPreviewsFragment.newInstance(from)

    override fun getScreenKey(): String = "whats_new_post_previews_fragment"
}
