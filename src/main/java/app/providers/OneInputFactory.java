package app.providers;

import app.stories2.StoryFeedViewModel;
import app.stories.positions.StoriesMapper;
import app.stories.positions.StoryPositionTracker;

/**
 * Abstract with no get() here, so the static provide is the entry point. It forwards both
 * arguments to StoriesProviders.INSTANCE.createStoriesViewMapper.
 */
public abstract class OneInputFactory implements inject.Factory2<StoryPositionTracker> {

  public static StoryPositionTracker provide(StoryFeedViewModel storiesStateDataSource,
      StoriesMapper storiesMapper) {
    return inject.Wrappers.<StoryPositionTracker>wrap(
        StoriesProviders.INSTANCE.createStoriesViewMapper(storiesStateDataSource, storiesMapper));
  }
}
