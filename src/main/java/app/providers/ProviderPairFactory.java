package app.providers;

import app.locale.LocaleFeature;

/**
 * Pairs the translations repository with deal error messages. The locales module does the
 * combining; this class only gathers the two inputs.
 */
public final class ProviderPairFactory implements ProviderUtils.Factory2<LocaleFeature.ErrorTranslationsRepository> {
  private final ProviderUtils.Provider<LocaleFeature.TranslationsRepository> translationsRepositoryProvider;

  private final ProviderUtils.Provider<LocaleFeature.DealErrorMessages> errorMessagesProvider;

  private ProviderPairFactory(
      ProviderUtils.Provider<LocaleFeature.TranslationsRepository> translationsRepositoryProvider,
      ProviderUtils.Provider<LocaleFeature.DealErrorMessages> errorMessagesProvider) {
    this.translationsRepositoryProvider = translationsRepositoryProvider;
    this.errorMessagesProvider = errorMessagesProvider;
  }

  public static ProviderPairFactory create(
      ProviderUtils.Provider<LocaleFeature.TranslationsRepository> translationsRepositoryProvider,
      ProviderUtils.Provider<LocaleFeature.DealErrorMessages> errorMessagesProvider) {
    return new ProviderPairFactory(translationsRepositoryProvider, errorMessagesProvider);
  }

  /**
   * Static, so the same combination can be built from values already in hand; get() is the
   * provider-backed route.
   */
  public static LocaleFeature.ErrorTranslationsRepository combine(
      LocaleFeature.TranslationsRepository translationsRepository,
      LocaleFeature.DealErrorMessages errorMessages) {
    return ProviderUtils.Preconditions.checkNotNull(
        LocalesModule.instance.provideErrorTranslations(translationsRepository, errorMessages)
    );
  }

  @Override
  public LocaleFeature.ErrorTranslationsRepository get() {
    // Translations are fetched first, then error messages.
    return combine(translationsRepositoryProvider.get(), errorMessagesProvider.get());
  }
}
