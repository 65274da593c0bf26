/*
 * Gives story.frame.StoryFrameAdapterItem a name in this package.
 */
package storyframe

typealias StoryFrameAdapterItem = story.frame.StoryFrameAdapterItem
