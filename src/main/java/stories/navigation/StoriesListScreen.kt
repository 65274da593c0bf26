/*
 * Navigation screen that opens the stories list fragment under the fixed key
 * "stories_list_fragment".
 */
package stories.navigation

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.stories.list.StoriesListFragment

class StoriesListScreen() : FragmentScreen() {
    override fun createFragment(): StoriesListFragment = StoriesListFragment()

    override fun screenKey() = "stories_list_fragment"
}
