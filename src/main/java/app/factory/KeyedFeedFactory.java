/*
 * Supplies a HistoryDealsLoader built by DealsComponentFactory.INSTANCE.createAccountTypeFeed from
 * an AccountManager and an ApiServices. get() resolves both providers on every call, the
 * AccountManager provider first, and hands the values to provideInstance, which null-checks the
 * result.
 */
package app.factory;

import RenbeTo.AccountManager;
import MelbeBex.HistoryDealsLoader;
import network.ApiServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KeyedFeedFactory implements Factory<HistoryDealsLoader<? >> {
    /**
     * Supplies the AccountManager that becomes createAccountTypeFeed's first argument.
     */
    private final Provider<AccountManager> sourceProvider;

    /**
     * Supplies the ApiServices that becomes createAccountTypeFeed's second argument.
     */
    private final Provider<ApiServices> targetProvider;

    private KeyedFeedFactory(Provider<AccountManager> sourceProvider,
                             Provider<ApiServices> targetProvider) {
        this.sourceProvider = sourceProvider;
        this.targetProvider = targetProvider;
    }

    public static KeyedFeedFactory create(Provider<AccountManager> sourceProvider,
                                          Provider<ApiServices> targetProvider) {
        return new KeyedFeedFactory(sourceProvider, targetProvider);
    }

    public static HistoryDealsLoader<? > provideInstance(AccountManager info,
                                                         ApiServices config) {
        // A null feed from createAccountTypeFeed throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(DealsComponentFactory.INSTANCE.createAccountTypeFeed(info, config));
    }

    @Override
    public HistoryDealsLoader<? > get() {
        return provideInstance(sourceProvider.get(), targetProvider.get());
    }
}
