/*
 * Navigation screen that opens the story fragment for the given story id, under the fixed key
 * "story_fragment".
 */
package stories.navigation

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import com.mimenex.trading.modules.stories.story.StoryFragment

class StoryScreen(private val storyId: Long) : FragmentScreen() {

    override fun createFragment(): Fragment = StoryFragment.newInstance(storyId)

    override fun screenKey() = "story_fragment"
}
