/*
 * Turns a StoryFeedViewModel and a StoriesButtonMapper into a StoriesButtonFlow through
 * StoriesProviders.INSTANCE.createStoriesButtonMapper, throwing NullPointerException if that
 * returns null. The class keeps no state.
 */
package app.providers;

import app.stories2.StoryFeedViewModel;
import stories.button.StoriesButtonFlow;
import stories.button.StoriesButtonMapper;
import dagger.internal.Preconditions;

public final class ResultFactory {

  /**
   * Proxies {@link StoriesProviders#createStoriesButtonMapper(StoryFeedViewModel,StoriesButtonMapper)}.
   */
  public static StoriesButtonFlow provideInstance(
      StoryFeedViewModel first,
      StoriesButtonMapper second) {
    return Preconditions.checkNotNull(StoriesProviders.INSTANCE.createStoriesButtonMapper
    (first, second));
  }
}
