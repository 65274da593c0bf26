package app.providers;

import app.locale.LocaleFeature;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.locale.DealErrorMessages;

/**
 * Pairs the translations repository with deal error messages. The locales module does the
 * combining; this class only gathers the two inputs.
 */
public final class ProviderPairFactory implements Factory<LocaleFeature.ErrorTranslationsRepository> {
  private final Provider<LocaleFeature.TranslationsRepository> translationsRepositoryProvider;

  private final Provider<DealErrorMessages> errorMessagesProvider;

  private ProviderPairFactory(
      Provider<LocaleFeature.TranslationsRepository> translationsRepositoryProvider,
      Provider<DealErrorMessages> errorMessagesProvider) {
    this.translationsRepositoryProvider = translationsRepositoryProvider;
    this.errorMessagesProvider = errorMessagesProvider;
  }

  public static ProviderPairFactory create(
      Provider<LocaleFeature.TranslationsRepository> translationsRepositoryProvider,
      Provider<DealErrorMessages> errorMessagesProvider) {
    return new ProviderPairFactory(translationsRepositoryProvider, errorMessagesProvider);
  }

  /**
   * Static, so the same combination can be built from values already in hand; get() is the
   * provider-backed route.
   */
  public static LocaleFeature.ErrorTranslationsRepository combine(
      LocaleFeature.TranslationsRepository translationsRepository,
      DealErrorMessages errorMessages) {
    return Preconditions.checkNotNull(
        LocalesModule.INSTANCE.provideErrorTranslations(translationsRepository, errorMessages)
    );
  }

  @Override
  public LocaleFeature.ErrorTranslationsRepository get() {
    // Translations are fetched first, then error messages.
    return combine(translationsRepositoryProvider.get(), errorMessagesProvider.get());
  }
}
