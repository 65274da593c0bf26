/*
 * Returns the default StoriesMapper from StoriesProviders, throwing NullPointerException if that
 * call yields null.
 */
package app.providers;

import app.stories.positions.StoriesMapper;
import dagger.internal.Preconditions;

public final class NoArgProvider {
  public static StoriesMapper create() {
    return Preconditions.checkNotNull(StoriesProviders.INSTANCE.createStoriesDefaultMapper());
  }
}
