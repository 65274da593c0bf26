/*
 * Exposes only a static provide() that passes a StoryFeedViewModel and a StoriesMapper to
 * StoriesProviders.INSTANCE.createStoriesViewMapper and rejects a null result; the class is
 * abstract and declares no get().
 */
package app.providers;

import app.stories2.StoryFeedViewModel;
import app.stories.positions.StoriesMapper;
import app.stories.positions.StoryPositionTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OneInputFactory implements Factory<StoryPositionTracker> {

  public static StoryPositionTracker provide(StoryFeedViewModel storiesStateDataSource,
      StoriesMapper storiesMapper) {
    return Preconditions.<StoryPositionTracker>checkNotNullFromProvides(
        StoriesProviders.INSTANCE.createStoriesViewMapper(storiesStateDataSource, storiesMapper));
  }
}
