/*
 * Supplies a CashierCouponsRepository by combining a CoroutineScope, a TabManager, a
 * RiskFreeTradesUseCase, an AccountManager and an AssetRiskFreeController through
 * RiskFreeTradesFactory.INSTANCE. Instances come only from create(), which stores the five
 * providers. get() resolves them and hands the values to the static provide(), which can also be
 * called directly with ready objects. The result is checked for null before it is returned.
 */
package app.providers;

import RenbeTo.AccountManager;
import app.assets.AssetRiskFreeController;
import app.auth.popup.TabManager;
import kotlinx.coroutines.CoroutineScope;
import app.expiry.CashierCouponsRepository;
import app.expiry.RiskFreeTradesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class Factory5 implements Factory<CashierCouponsRepository> {
    /**
     * The ordinal names follow the constructor parameter order, not the declaration order here:
     * fifthProvider holds the AssetRiskFreeController passed fifth, though it is declared second.
     */
    private final Provider<CoroutineScope> firstProvider;
    private final Provider<AssetRiskFreeController> fifthProvider;
    private final Provider<AccountManager> fourthProvider;
    private final Provider<TabManager> secondProvider;
    private final Provider<RiskFreeTradesUseCase> thirdProvider;

    private Factory5(
      Provider<CoroutineScope> provider,
      Provider<TabManager> provider2,
      Provider<RiskFreeTradesUseCase> provider3,
      Provider<AccountManager> provider4,
      Provider<AssetRiskFreeController> provider5) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    public static Factory5 create(
      Provider<CoroutineScope> provider,
      Provider<TabManager> provider2,
      Provider<RiskFreeTradesUseCase> provider3,
      Provider<AccountManager> provider4,
      Provider<AssetRiskFreeController> provider5) {
        return new Factory5(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Arguments are forwarded positionally, in this order, to
     * createRiskFreeTradesCurrentExpirationUseCase; a null result throws instead of being
     * returned.
     */
    public static CashierCouponsRepository provide(
      CoroutineScope appScope,
      TabManager assetSelector,
      RiskFreeTradesUseCase riskFreeTradesUseCase,
      AccountManager accountManager,
      AssetRiskFreeController assetRiskFreeController) {
        return Preconditions.checkNotNullFromProvides(
        RiskFreeTradesFactory.INSTANCE.createRiskFreeTradesCurrentExpirationUseCase(
          appScope, assetSelector, riskFreeTradesUseCase, accountManager, assetRiskFreeController));
    }

    @Override
    public CashierCouponsRepository get() {
        // The argument order must match provide(): CoroutineScope, TabManager, RiskFreeTradesUseCase,
        // AccountManager, AssetRiskFreeController. Each provider is resolved once per call, left
        // to right.
        return provide(
          this.firstProvider.get(),
          this.secondProvider.get(),
          this.thirdProvider.get(),
          this.fourthProvider.get(),
          this.fifthProvider.get());
    }
}
