/*
 * One pager page; its id is its whole identity and equality key.
 */
package story.pager

data class StoryPagerItem(
    val id: Long
)
