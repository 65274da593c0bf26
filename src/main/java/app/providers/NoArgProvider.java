package app.providers;

import app.stories.positions.StoriesMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoArgProvider implements Factory<StoriesMapper> {
  /**
   * Takes no dependencies; each call asks StoriesProviders for the mapper again.
   */
  public static StoriesMapper create() {
    return Preconditions.checkNotNull(StoriesProviders.INSTANCE.createStoriesDefaultMapper());
  }
}
