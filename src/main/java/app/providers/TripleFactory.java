/*
 * Supplies a LocaleSyncLauncher to Dagger from a coroutine scope, a LocaleManager and an
 * ErrorTranslationsUseCase. Create stores the three providers, and get resolves them and calls the
 * static provide. Provide hands the values to LocalesModule.INSTANCE.provideLocalesController and
 * throws if it returns null. Callers with the values already in hand can call provide directly and
 * skip the providers.
 */
package app.providers;

import kotlinx.coroutines.CoroutineScope;
import app.locale.ErrorTranslationsUseCase;
import app.locale.LocaleManager;
import app.locale.LocaleSyncLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TripleFactory implements Factory<LocaleSyncLauncher> {
    /**
     * Providers are kept instead of values, so the scope, the locale manager and the translations
     * are obtained only when get is called.
     */
    private final Provider<CoroutineScope> firstProvider;

    private final Provider<LocaleManager> secondProvider;

    private final Provider<ErrorTranslationsUseCase> thirdProvider;

    private TripleFactory(final Provider<CoroutineScope> firstProvider,
                          final Provider<LocaleManager> secondProvider,
                          final Provider<ErrorTranslationsUseCase> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static TripleFactory create(final Provider<CoroutineScope> firstProvider,
                                       final Provider<LocaleManager> secondProvider,
                                       final Provider<ErrorTranslationsUseCase> thirdProvider) {
        return new TripleFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static LocaleSyncLauncher provide(final CoroutineScope scope,
                                            final LocaleManager localeManager,
                                            final ErrorTranslationsUseCase store) {
        return Preconditions.checkNotNullFromProvides(LocalesModule.INSTANCE.provideLocalesController(scope, localeManager, store));
    }

    @Override
    public LocaleSyncLauncher get() {
        // The providers are resolved in parameter order: scope, then locale manager, then
        // translations.
        return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
