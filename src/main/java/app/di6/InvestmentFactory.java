/*
 * Builds an InvestmentAmountController by resolving six dependencies and passing them to
 * AssetTabItem.INSTANCE.provideInvestmentRepository: a Context, TabManager, CurrencyManager,
 * AccountManager, InvestmentMapper and InvestmentSelector. create captures the six providers, get
 * dereferences them in the module method's parameter order, and the static provideInvestment makes
 * the module call and checks the result for null. The providers are the factory's only state.
 */
package app.di6;

import android.content.Context;
import RenbeTo.AccountManager;
import app.auth.popup.TabManager;
import app.currency.CurrencyManager;
import app.di6.AssetTabItem;
import app.investments.InvestmentSelector;
import app.investments.InvestmentMapper;
import com.mimenex.trading.modules.trading.bin.investment.InvestmentAmountController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InvestmentFactory implements Factory<InvestmentAmountController> {
    private final Provider<Context> contextProvider;
    private final Provider<TabManager> assetSelectorProvider;
    private final Provider<CurrencyManager> currencyManagerProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<InvestmentMapper> investmentStateProvider;
    private final Provider<InvestmentSelector> investmentSelectorProvider;

    /**
     * The six provider types all differ, so a swapped assignment here or a misordered argument in
     * get fails to compile rather than wiring the wrong dependency.
     */
    private InvestmentFactory(Provider<Context> provider, Provider<TabManager> provider2, Provider<CurrencyManager> provider3, Provider<AccountManager> provider4, Provider<InvestmentMapper> provider5, Provider<InvestmentSelector> provider6) {
        this.contextProvider = provider;
        this.assetSelectorProvider = provider2;
        this.currencyManagerProvider = provider3;
        this.accountManagerProvider = provider4;
        this.investmentStateProvider = provider5;
        this.investmentSelectorProvider = provider6;
    }

    public static InvestmentFactory create(Provider<Context> provider, Provider<TabManager> provider2, Provider<CurrencyManager> provider3, Provider<AccountManager> provider4, Provider<InvestmentMapper> provider5, Provider<InvestmentSelector> provider6) {
        return new InvestmentFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * A null result from the module method becomes a NullPointerException. Callers holding
     * already-resolved values can call this directly and bypass the providers.
     */
    public static InvestmentAmountController provideInvestment(Context context, TabManager assetSelector, CurrencyManager currencyManager, AccountManager accountManager, InvestmentMapper investmentState, InvestmentSelector investmentSelector) {
        return Preconditions.checkNotNull(AssetTabItem.INSTANCE.provideInvestmentRepository(context, assetSelector, currencyManager, accountManager, investmentState, investmentSelector));
    }

    @Override
    public InvestmentAmountController get() {
        // All six providers are resolved left to right before the module call. If any provider
        // throws, no controller is built.
        return provideInvestment(this.contextProvider.get(), this.assetSelectorProvider.get(), this.currencyManagerProvider.get(), this.accountManagerProvider.get(), this.investmentStateProvider.get(), this.investmentSelectorProvider.get());
    }
}
