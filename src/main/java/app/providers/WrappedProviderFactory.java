/*
 * Turns an ErrorFactory from its provider into an InstallAttributionTracker through a
 * TrackingModule singleton method, resolving the source on every get().
 */
package app.providers;

import app.install.ErrorFactory;
import app.install.InstallAttributionTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WrappedProviderFactory implements Factory<InstallAttributionTracker> {
  private final Provider<ErrorFactory> sourceProvider;

  private WrappedProviderFactory(Provider<ErrorFactory> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static WrappedProviderFactory create(Provider<ErrorFactory> sourceProvider) {
    return new WrappedProviderFactory(sourceProvider);
  }

  /**
   * Passes the source straight through. checkNotNull throws NullPointerException if the module
   * yields null, so no caller sees a null tracker.
   */
  public static InstallAttributionTracker provideWrapped(ErrorFactory source) {
    return Preconditions.checkNotNull(
        TrackingModule.INSTANCE.provideAppsFlyerErrorHandler(source)
    );
  }

  @Override
  public InstallAttributionTracker get() {
    return provideWrapped(sourceProvider.get());
  }
}
