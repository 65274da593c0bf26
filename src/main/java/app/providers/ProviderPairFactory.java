/*
 * Assembles an ErrorTranslationsUseCase from a TranslationsRepository and a DealErrorMessages by
 * delegating to the LocalesModule singleton. get() resolves the two providers in field order and
 * passes them to combine, which guards against a null result.
 */
package app.providers;

import app.locale.ErrorTranslationsUseCase;
import app.locale.TranslationsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.locale.DealErrorMessages;

public final class ProviderPairFactory implements Factory<ErrorTranslationsUseCase> {
  private final Provider<TranslationsRepository> translationsRepositoryProvider;

  /**
   * The second input; its provider is queried after the translations repository provider on every
   * get().
   */
  private final Provider<DealErrorMessages> errorMessagesProvider;

  private ProviderPairFactory(
      Provider<TranslationsRepository> translationsRepositoryProvider,
      Provider<DealErrorMessages> errorMessagesProvider) {
    this.translationsRepositoryProvider = translationsRepositoryProvider;
    this.errorMessagesProvider = errorMessagesProvider;
  }

  public static ProviderPairFactory create(
      Provider<TranslationsRepository> translationsRepositoryProvider,
      Provider<DealErrorMessages> errorMessagesProvider) {
    return new ProviderPairFactory(translationsRepositoryProvider, errorMessagesProvider);
  }

  /**
   * Callable without an instance. The two arguments go to provideErrorTranslations in the same
   * order, and any null it returns is replaced by a NullPointerException.
   */
  public static ErrorTranslationsUseCase combine(
      TranslationsRepository translationsRepository,
      DealErrorMessages errorMessages) {
    return Preconditions.checkNotNull(
        LocalesModule.INSTANCE.provideErrorTranslations(translationsRepository, errorMessages)
    );
  }

  @Override
  public ErrorTranslationsUseCase get() {
    return combine(translationsRepositoryProvider.get(), errorMessagesProvider.get());
  }
}
