/*
 * Implements Dagger's Factory for TranslationsRepository by holding four providers and, on each
 * get(), resolving a locale store, a translation repository, a resources loader and an expiration
 * validator. It hands them to LocalesModule.INSTANCE.provideLocalesRepository through the static
 * provideInstance. The factory keeps no result between calls, so any reuse of the repository
 * depends on the providers or the module method.
 */
package app.providers;

import app.locale.LocaleStore;
import app.locale.TranslationRepository;
import app.locale.TranslationsRepository;
import com.mimenex.trading.modules.locales.ResourcesLocalesLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.validation.ExpirationValidator;

public final class LocalesFactory implements Factory<TranslationsRepository> {
  /**
   * The four fields map one-to-one to the constructor parameters, and get() reads them in this
   * same order, which must match the parameter order of provideLocalesRepository.
   */
  private final Provider<LocaleStore> firstProvider;

  private final Provider<TranslationRepository> secondProvider;

  private final Provider<ResourcesLocalesLoader> loaderProvider;

  private final Provider<ExpirationValidator> fourthProvider;

  private LocalesFactory(Provider<LocaleStore> localeStoreProvider, Provider<TranslationRepository> translationRepositoryProvider, Provider<ResourcesLocalesLoader> loaderProvider, Provider<ExpirationValidator> expirationValidatorProvider) {
    this.firstProvider = localeStoreProvider;
    this.secondProvider = translationRepositoryProvider;
    this.loaderProvider = loaderProvider;
    this.fourthProvider = expirationValidatorProvider;
  }

  public static LocalesFactory create(Provider<LocaleStore> localeStoreProvider, Provider<TranslationRepository> translationRepositoryProvider, Provider<ResourcesLocalesLoader> loaderProvider, Provider<ExpirationValidator> expirationValidatorProvider) {
    return new LocalesFactory(localeStoreProvider, translationRepositoryProvider, loaderProvider, expirationValidatorProvider);
  }

  public static TranslationsRepository provideInstance(LocaleStore localeStore, TranslationRepository translationRepository, ResourcesLocalesLoader loader, ExpirationValidator expirationValidator) {
    // A null repository from the module raises a NullPointerException through checkNotNull instead
    // of being returned.
    return Preconditions.checkNotNull(LocalesModule.INSTANCE.provideLocalesRepository(localeStore, translationRepository, loader, expirationValidator));
  }

  @Override
  public TranslationsRepository get() {
    return provideInstance(this.firstProvider.get(), this.secondProvider.get(), this.loaderProvider.get(), this.fourthProvider.get());
  }
}
