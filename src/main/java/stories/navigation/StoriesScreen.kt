/*
 * Navigation screen that opens the stories viewer fragment, passing the story id it starts from,
 * under the fixed key "stories_fragment".
 */
package stories.navigation

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import com.mimenex.trading.modules.stories.viewer.StoriesFragment

class StoriesScreen(private val initialStoryId: Long) : FragmentScreen() {

    override fun createFragment(): Fragment = StoriesFragment.newInstance(initialStoryId)

    override fun screenKey(): String {
        return "stories_fragment"
    }
}
