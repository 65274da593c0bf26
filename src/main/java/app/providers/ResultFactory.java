package app.providers;

import app.stories2.StoryFeedViewModel;
import stories.button.StoriesButtonFlow;
import stories.button.StoriesButtonMapper;

public final class ResultFactory
    implements Providers.Factory2<StoriesButtonFlow> {

  /**
   * Proxies {@link StoriesProviders#createStoriesButtonMapper(StoryFeedViewModel,StoriesButtonMapper)}.
   */
  public static StoriesButtonFlow provideInstance(
      StoryFeedViewModel first,
      StoriesButtonMapper second) {
    // StoriesProviders.INSTANCE builds the flow from both inputs, and no state is held between
    // calls.
    return Providers.Wrappers.checkNotNull(StoriesProviders.INSTANCE.createStoriesButtonMapper
    (first, second));
  }
}
