package app.providers;

import app.install.ErrorFactory;
import app.install.InstallAttributionTracker;

/**
 * Single-input factory: each get() pulls a source from the provider and passes it to the tracking
 * module.
 */
public final class WrappedProviderFactory implements ProviderUtils.Factory2<InstallAttributionTracker> {
  private final ProviderUtils.Provider<ErrorFactory> sourceProvider;

  private WrappedProviderFactory(ProviderUtils.Provider<ErrorFactory> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static WrappedProviderFactory create(ProviderUtils.Provider<ErrorFactory> sourceProvider) {
    return new WrappedProviderFactory(sourceProvider);
  }

  /**
   * Can be called directly when the source already exists.
   */
  public static InstallAttributionTracker provideWrapped(ErrorFactory source) {
    return ProviderUtils.Preconditions.checkNotNull(
        TrackingModule.instance.provideAppsFlyerErrorHandler(source)
    );
  }

  @Override
  public InstallAttributionTracker get() {
    return provideWrapped(sourceProvider.get());
  }
}
