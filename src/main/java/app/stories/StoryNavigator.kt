/*
 * Declares callbacks that move from the current story to the previous or next one.
 */
package app.stories

interface StoryNavigator {
    fun onPreviousStory()
    fun onNextStory()
}
