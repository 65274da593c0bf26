/*
 * Passes an ApiServices to StoriesProviders.INSTANCE.createStoriesApiService and returns the
 * resulting StoryRepository, throwing if that result is null. create wraps a provider, and each
 * get reads it once before delegating to provide.
 */
package app.providers;

import app.stories2.StoryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.ApiServices;

/**
 * Supplies a StoryRepository from StoriesProviders.INSTANCE, built from a single
 * ApiServices.
 */
public final class SingleInputWrapperFactory implements Factory<StoryRepository> {
  private final Provider<ApiServices> provider;

  private SingleInputWrapperFactory(Provider<ApiServices> provider) {
    this.provider = provider;
  }

  public static SingleInputWrapperFactory create(
          Provider<ApiServices> provider) {
    return new SingleInputWrapperFactory(provider);
  }

  /**
   * Callers can use this without a factory instance when they already hold an ApiServices.
   */
  public static StoryRepository provide(ApiServices apiServiceProvider) {
    return Preconditions.checkNotNull(
            StoriesProviders.INSTANCE.createStoriesApiService(apiServiceProvider));
  }

  @Override
  public StoryRepository get() {
    return provide(provider.get());
  }
}
