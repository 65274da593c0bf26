package app.providers;

import android.content.Context;
import app.locale.LocaleFeature;
import app.payments2.CashierHelpers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Combines a Context with the payment availability config. Both providers are read again on every
 * get(), and no result is kept here.
 */
public final class LocaleFeatureFactory implements Factory<LocaleFeature.DealErrorMessages> {
  private final Provider<Context> contextProvider;

  private final Provider<CashierHelpers.PaymentAvailabilityConfig> settingsProvider;

  private LocaleFeatureFactory(Provider<Context> contextProvider,
      Provider<CashierHelpers.PaymentAvailabilityConfig> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static LocaleFeatureFactory create(Provider<Context> contextProvider,
      Provider<CashierHelpers.PaymentAvailabilityConfig> settingsProvider) {
    return new LocaleFeatureFactory(contextProvider, settingsProvider);
  }

  /**
   * Static, so callers already holding both values can skip the providers.
   */
  public static LocaleFeature.DealErrorMessages provideConfig(Context context,
      CashierHelpers.PaymentAvailabilityConfig settings) {
    return Preconditions.checkNotNull(LocalesModule.instance.provideLocalesAvailability(context, settings));
  }

  @Override
  public LocaleFeature.DealErrorMessages get() {
    return provideConfig(contextProvider.get(), settingsProvider.get());
  }
}
