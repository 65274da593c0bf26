package app.providers;

import app.stories.positions.StoriesMapper;

public final class NoArgProvider implements ProviderUtils.Factory2<StoriesMapper> {
  /**
   * Takes no dependencies; each call asks StoriesProviders for the mapper again.
   */
  public static StoriesMapper create() {
    return ProviderUtils.Preconditions.checkNotNull(StoriesProviders.INSTANCE.createStoriesDefaultMapper());
  }
}
