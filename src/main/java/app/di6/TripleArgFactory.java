/*
 * Supplies a MoneyFormatter to Dagger, built by AssetTabItem.INSTANCE.provideCurrencyFormatter
 * from a CoroutineScope, a CurrencyManager and an AccountManager. The providers are fixed when
 * create is called; get resolves each of them and passes the values through the static provide,
 * which rejects a null result.
 */
package app.di6;

import RenbeTo.AccountManager;
import kotlinx.coroutines.CoroutineScope;
import app.currency.CurrencyManager;
import app.money.MoneyFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TripleArgFactory
        implements Factory<MoneyFormatter> {

    private final Provider<CoroutineScope> firstProvider;

    private final Provider<CurrencyManager> secondProvider;

    private final Provider<AccountManager> thirdProvider;

    private TripleArgFactory(
            Provider<CoroutineScope> firstProvider,
            Provider<CurrencyManager> secondProvider,
            Provider<AccountManager> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static TripleArgFactory create(
            Provider<CoroutineScope> firstProvider,
            Provider<CurrencyManager> secondProvider,
            Provider<AccountManager> thirdProvider) {
        return new TripleArgFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Code that already holds the three dependencies can call this directly; it throws
     * NullPointerException if the module method returns null.
     */
    public static MoneyFormatter provide(CoroutineScope scope,
                                         CurrencyManager currencyManager,
                                         AccountManager accountManager) {
        return Preconditions.checkNotNull(
                AssetTabItem.INSTANCE.provideCurrencyFormatter(scope, currencyManager, accountManager));
    }

    /**
     * Resolves the providers left to right on every call and does not cache the formatter.
     */
    @Override
    public MoneyFormatter get() {
        return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
