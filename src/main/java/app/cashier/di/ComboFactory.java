/*
 * Builds a cashier.ConnectionManager from a user profile manager and a payment country store. An
 * instance holds one provider for each input. get() resolves both and hands them to the static
 * provide, which delegates to PaymentsDataModule. Instances come only from create, since the
 * constructor is private.
 */
package app.cashier.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ComboFactory implements Factory<cashier.ConnectionManager> {
  private final Provider<app.profile.UserProfileManager> firstProvider;

  private final Provider<app.cashier.country.PaymentCountryStore> secondProvider;

  private ComboFactory(Provider<app.profile.UserProfileManager> firstProvider,
      Provider<app.cashier.country.PaymentCountryStore> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ComboFactory create(Provider<app.profile.UserProfileManager> firstProvider,
      Provider<app.cashier.country.PaymentCountryStore> secondProvider) {
    return new ComboFactory(firstProvider, secondProvider);
  }

  public static cashier.ConnectionManager provide(
      app.profile.UserProfileManager profileManager,
      app.cashier.country.PaymentCountryStore countryStore) {
    // The profile manager and country store go to the module in that order; the result is checked
    // through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(
        PaymentsDataModule.INSTANCE.createCountryCashierSelectionUseCase(profileManager,
            countryStore));
  }

  /**
   * Both providers are queried again on every call, and nothing is cached in this class. Each call
   * therefore returns whatever the module builds from the current provider results.
   */
  @Override
  public cashier.ConnectionManager get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
