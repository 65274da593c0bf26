package app.providers;

import app.stories2.Stories.StoryRepository;

/**
 * Supplies a StoryRepository from StoriesProviders.INSTANCE, built from a single
 * ApiServiceProvider.
 */
public final class SingleInputWrapperFactory implements ProviderUtils.Factory2<StoryRepository> {
  private final ProviderUtils.Provider<ApiClients.ApiServiceProvider> provider;

  private SingleInputWrapperFactory(ProviderUtils.Provider<ApiClients.ApiServiceProvider> provider) {
    this.provider = provider;
  }

  public static SingleInputWrapperFactory create(
          ProviderUtils.Provider<ApiClients.ApiServiceProvider> provider) {
    return new SingleInputWrapperFactory(provider);
  }

  public static StoryRepository provide(ApiClients.ApiServiceProvider apiServiceProvider) {
    return ProviderUtils.Preconditions.checkNotNull(
            StoriesProviders.INSTANCE.createStoriesApiService(apiServiceProvider));
  }

  @Override
  public StoryRepository get() {
    // Reads the provider and calls the module anew on every get, and no result is kept.
    return provide(provider.get());
  }
}
