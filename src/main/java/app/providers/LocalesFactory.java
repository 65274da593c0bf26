package app.providers;

import app.locale.LocaleStore;
import app.locale.TranslationRepository;
import app.locale.TranslationsRepository;
import com.mimenex.trading.modules.locales.ResourcesLocalesLoader;

/**
 * Builds a TranslationsRepository from a LocaleStore, a TranslationRepository, a
 * ResourcesLocalesLoader and an ExpirationValidator. create is the only way in, since the
 * constructor is private.
 */
public final class LocalesFactory implements Providers.Factory2<TranslationsRepository> {
  private final Providers.Provider<LocaleStore> firstProvider;

  private final Providers.Provider<TranslationRepository> secondProvider;

  private final Providers.Provider<ResourcesLocalesLoader> loaderProvider;

  private final Providers.Provider<Expiration.ExpirationValidator> fourthProvider;

  private LocalesFactory(Providers.Provider<LocaleStore> localeStoreProvider, Providers.Provider<TranslationRepository> translationRepositoryProvider, Providers.Provider<ResourcesLocalesLoader> loaderProvider, Providers.Provider<Expiration.ExpirationValidator> expirationValidatorProvider) {
    this.firstProvider = localeStoreProvider;
    this.secondProvider = translationRepositoryProvider;
    this.loaderProvider = loaderProvider;
    this.fourthProvider = expirationValidatorProvider;
  }

  public static LocalesFactory create(Providers.Provider<LocaleStore> localeStoreProvider, Providers.Provider<TranslationRepository> translationRepositoryProvider, Providers.Provider<ResourcesLocalesLoader> loaderProvider, Providers.Provider<Expiration.ExpirationValidator> expirationValidatorProvider) {
    return new LocalesFactory(localeStoreProvider, translationRepositoryProvider, loaderProvider, expirationValidatorProvider);
  }

  /**
   * This is static so the repository can be built from dependencies already in hand. get passes
   * them in this same order.
   */
  public static TranslationsRepository provideInstance(LocaleStore localeStore, TranslationRepository translationRepository, ResourcesLocalesLoader loader, Expiration.ExpirationValidator expirationValidator) {
    return Providers.Wrappers.checkNotNull(LocalesModule.instance.provideLocalesRepository(localeStore, translationRepository, loader, expirationValidator));
  }

  @Override
  public TranslationsRepository get() {
    // All four providers are queried left to right on every call, so this factory caches nothing.
    return provideInstance(this.firstProvider.get(), this.secondProvider.get(), this.loaderProvider.get(), this.fourthProvider.get());
  }
}
