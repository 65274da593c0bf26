/*
 * Supplies an ExpirationOptionSource by taking a MisaRexProvider and an ExpirationTracker from
 * providers and handing them to ExpirationsFactory. Instances come from create, and get resolves
 * the inputs each time it runs.
 */
package app.providers;

import DorlaTor.ExpirationOptionSource;
import DorlaTor.ExpirationTracker;
import app.ui.components2.MisaRexProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScaleFactory implements Factory<ExpirationOptionSource> {

  private final Provider<MisaRexProvider> misaRexProviderProvider;
  private final Provider<ExpirationTracker> expirationsTickerProvider;

  private ScaleFactory(Provider<MisaRexProvider> misaRexProviderProvider,
      Provider<ExpirationTracker> expirationsTickerProvider) {
    this.misaRexProviderProvider = misaRexProviderProvider;
    this.expirationsTickerProvider = expirationsTickerProvider;
  }

  @Override
  public ExpirationOptionSource get() {
    // Both inputs are resolved at call time, in field order, so each get may build a fresh source
    // from the current provider values.
    return newInstance(misaRexProviderProvider.get(), expirationsTickerProvider.get());
  }

  public static ScaleFactory create(Provider<MisaRexProvider> misaRexProviderProvider,
      Provider<ExpirationTracker> expirationsTickerProvider) {
    return new ScaleFactory(misaRexProviderProvider, expirationsTickerProvider);
  }

  public static ExpirationOptionSource newInstance(MisaRexProvider misaRexProvider, ExpirationTracker expirationsTicker) {
    // NullPointerException if the factory returns null.
    return Preconditions.checkNotNull(ExpirationsFactory.INSTANCE.createExpirationsObserver(misaRexProvider, expirationsTicker));
  }
}
