package app.providers;

import app.whatsnew2.UnseenPostsCounter;
import app.whatsnew2.WhatsNewRepository;
import app.whatsnew2.WhatsNewUseCase;

public final class StoreFactory implements Providers.Factory2<UnseenPostsCounter> {
    /**
     * Holds the repository provider, which get() passes first.
     */
    private final Providers.Provider<WhatsNewRepository> nameProvider;
    /**
     * Holds the use-case provider, which get() passes second, matching the module method's
     * parameter order.
     */
    private final Providers.Provider<WhatsNewUseCase> dataProvider;

    private StoreFactory(Providers.Provider<WhatsNewRepository> repositoryProvider, Providers.Provider<WhatsNewUseCase> useCaseProvider) {
        this.nameProvider = repositoryProvider;
        this.dataProvider = useCaseProvider;
    }

    public static StoreFactory create(Providers.Provider<WhatsNewRepository> repositoryProvider, Providers.Provider<WhatsNewUseCase> useCaseProvider) {
        return new StoreFactory(repositoryProvider, useCaseProvider);
    }

    public static UnseenPostsCounter provideStore(WhatsNewRepository whatsNewRepository, WhatsNewUseCase whatsNewUseCase) {
        return Providers.Wrappers.of(WhatsNewFactory.INSTANCE.createUnseenWhatsNewPostsUseCase(whatsNewRepository, whatsNewUseCase));
    }

    @Override
    public UnseenPostsCounter get() {
        // Both providers are resolved on every call.
        return provideStore(this.nameProvider.get(), this.dataProvider.get());
    }
}
