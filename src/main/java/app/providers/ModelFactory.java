/*
 * Creates a StoriesAvailabilityConfig from the RemoteConfig its provider supplies, delegating to
 * StoriesProviders.INSTANCE.createStoriesConfig on every get.
 */
package app.providers;

import NorraFen.RemoteConfig;
import app.stories2.StoriesAvailabilityConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ModelFactory implements Factory<StoriesAvailabilityConfig> {
  private final Provider<RemoteConfig> sourceProvider;

  private ModelFactory(Provider<RemoteConfig> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public StoriesAvailabilityConfig get() {
    return provide(sourceProvider.get());
  }

  public static ModelFactory create(
      Provider<RemoteConfig> sourceProvider) {
    return new ModelFactory(sourceProvider);
  }

  public static StoriesAvailabilityConfig provide(RemoteConfig source) {
    // Any null from createStoriesConfig is turned into a NullPointerException here, so callers of
    // provide or get never receive null.
    return Preconditions.checkNotNull(StoriesProviders.INSTANCE.createStoriesConfig(source));
  }
}
