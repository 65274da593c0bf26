/*
 * Describes the navigation target for one post: the navigator reads a fixed key, and the fragment
 * receives only the post id.
 */
package app.whatsnew2

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import app.navigation.SharedElement
import app.navigation.SharedElementProvider
import com.mimenex.trading.modules.whatsnew.post.WhatsNewPostFragment

/**
 * sharedElement may be null; it is handed to the navigator unchanged.
 */
internal class WhatsNewPostScreen(
    private val postId: String,
    override val sharedElement: SharedElement?
) :
    FragmentScreen(), SharedElementProvider {

    /**
     * Constant, so every post screen shares one key whatever its postId.
     */
    override fun screenKey(): String = "whats_new_post_fragment"

    override fun createFragment(): Fragment = WhatsNewPostFragment.newInstance(postId)
}
