/*
 * Provides an UnseenPostsCounter for injection from a WhatsNewRepository and a WhatsNewUseCase,
 * which WhatsNewFactory's createUnseenWhatsNewPostsUseCase combines. get resolves both providers
 * on every call, while provideStore does the same work for callers that already hold the values.
 */
package app.providers;

import app.whatsnew2.UnseenPostsCounter;
import app.whatsnew2.WhatsNewRepository;
import app.whatsnew2.WhatsNewUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StoreFactory implements Factory<UnseenPostsCounter> {
    /**
     * nameProvider supplies the repository and dataProvider the use case, matching the
     * constructor's assignments and the order in which get passes them.
     */
    private final Provider<WhatsNewRepository> nameProvider;
    private final Provider<WhatsNewUseCase> dataProvider;

    private StoreFactory(Provider<WhatsNewRepository> repositoryProvider, Provider<WhatsNewUseCase> useCaseProvider) {
        this.nameProvider = repositoryProvider;
        this.dataProvider = useCaseProvider;
    }

    public static StoreFactory create(Provider<WhatsNewRepository> repositoryProvider, Provider<WhatsNewUseCase> useCaseProvider) {
        return new StoreFactory(repositoryProvider, useCaseProvider);
    }

    public static UnseenPostsCounter provideStore(WhatsNewRepository whatsNewRepository, WhatsNewUseCase whatsNewUseCase) {
        // A null counter makes checkNotNullFromProvides throw instead of returning null.
        return Preconditions.checkNotNullFromProvides(WhatsNewFactory.INSTANCE.createUnseenWhatsNewPostsUseCase(whatsNewRepository, whatsNewUseCase));
    }

    @Override
    public UnseenPostsCounter get() {
        return provideStore(this.nameProvider.get(), this.dataProvider.get());
    }
}
