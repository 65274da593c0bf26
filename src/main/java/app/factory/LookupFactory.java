/*
 * Takes the same two inputs and yields the same loader type as KeyedFeedFactory. It builds its
 * HistoryDealsLoader through DealsComponentFactory.INSTANCE.createBoDealsRemoteFetcher instead.
 * Both providers are resolved on each get(), AccountManager first, before provideInstance
 * null-checks the result.
 */
package app.factory;

import RenbeTo.AccountManager;
import MelbeBex.HistoryDealsLoader;
import network.ApiServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LookupFactory implements Factory<HistoryDealsLoader<? >> {
    /**
     * Supplies the AccountManager, the first argument to createBoDealsRemoteFetcher.
     */
    private final Provider<AccountManager> keyProvider;

    /**
     * Supplies the ApiServices, the second argument.
     */
    private final Provider<ApiServices> valueProvider;

    private LookupFactory(Provider<AccountManager> keyProvider,
                          Provider<ApiServices> valueProvider) {
        this.keyProvider = keyProvider;
        this.valueProvider = valueProvider;
    }

    public static LookupFactory create(Provider<AccountManager> keyProvider,
                                       Provider<ApiServices> valueProvider) {
        return new LookupFactory(keyProvider, valueProvider);
    }

    public static HistoryDealsLoader<? > provideInstance(AccountManager info,
                                                         ApiServices config) {
        // Throws NullPointerException if createBoDealsRemoteFetcher returns null.
        return Preconditions.checkNotNullFromProvides(DealsComponentFactory.INSTANCE.createBoDealsRemoteFetcher(info, config));
    }

    @Override
    public HistoryDealsLoader<? > get() {
        return provideInstance(keyProvider.get(), valueProvider.get());
    }
}
