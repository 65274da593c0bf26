package app.providers;

import kotlinx.coroutines.CoroutineScope;
import app.locale.ErrorTranslationsStore;
import app.locale.LocaleManager;
import app.locale.LocalesController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds LocalesController through LocalesModule.INSTANCE. Each get() asks all three providers
 * again and does not reuse an earlier controller.
 */
public final class TripleFactory implements Factory<LocalesController> {
    private final Provider<CoroutineScope> firstProvider;

    private final Provider<LocaleManager> secondProvider;

    private final Provider<ErrorTranslationsStore> thirdProvider;

    private TripleFactory(final Provider<CoroutineScope> firstProvider,
                          final Provider<LocaleManager> secondProvider,
                          final Provider<ErrorTranslationsStore> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static TripleFactory create(final Provider<CoroutineScope> firstProvider,
                                       final Provider<LocaleManager> secondProvider,
                                       final Provider<ErrorTranslationsStore> thirdProvider) {
        return new TripleFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static LocalesController provide(final CoroutineScope scope,
                                            final LocaleManager localeManager,
                                            final ErrorTranslationsStore store) {
        // Fails with NullPointerException if provideLocalesController returns null, rather than
        // handing null to the graph.
        return Preconditions.checkNotNullFromProvides(LocalesModule.INSTANCE.provideLocalesController(scope, localeManager, store));
    }

    @Override
    public LocalesController get() {
        // Dependencies are fetched in parameter order: scope, then locale manager, then
        // translations store.
        return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
