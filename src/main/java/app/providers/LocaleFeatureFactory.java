/*
 * Supplies DealErrorMessages for injection by calling
 * LocalesModule.INSTANCE.provideLocalesAvailability with a Context and a
 * PaymentAvailabilityConfig. create keeps two providers, get() resolves both, and the static
 * provideConfig does the module call and rejects a null result.
 */
package app.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.locale.DealErrorMessages;
import app.payments2.PaymentAvailabilityConfig;

public final class LocaleFeatureFactory implements Factory<DealErrorMessages> {
  private final Provider<Context> contextProvider;

  private final Provider<PaymentAvailabilityConfig> settingsProvider;

  private LocaleFeatureFactory(Provider<Context> contextProvider,
      Provider<PaymentAvailabilityConfig> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static LocaleFeatureFactory create(Provider<Context> contextProvider,
      Provider<PaymentAvailabilityConfig> settingsProvider) {
    return new LocaleFeatureFactory(contextProvider, settingsProvider);
  }

  public static DealErrorMessages provideConfig(Context context,
      PaymentAvailabilityConfig settings) {
    // checkNotNull throws a NullPointerException when the module yields null.
    return Preconditions.checkNotNull(LocalesModule.INSTANCE.provideLocalesAvailability(context, settings));
  }

  @Override
  public DealErrorMessages get() {
    // Both providers are resolved afresh on each call, context first, so nothing is cached by this
    // factory.
    return provideConfig(contextProvider.get(), settingsProvider.get());
  }
}
