/*
 * Builds the expiration panel view model for dependency injection. create captures seven
 * providers, and each get() resolves them all, then combine passes the values in a fixed order to
 * AssetTabItem.provideExpirationPanel. The factory caches nothing, so every get() calls the module
 * method again and asks each provider anew. Any sharing of instances must come from the providers
 * or from scoping outside this class.
 */
package app.di6;

import RenbeTo.AccountManager;
import app.expiry.RiskFreeTradesUseCase;
import app.trading.backpress.SignalPresenceChecker;
import app.trading.expiration.ExpirationPanelViewModel;
import app.ui.components2.MisaRexProvider;
import dravaVex.ExpirationScreenMapper;
import DorlaTor.ExpirationTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SevenArgFactory implements Factory<ExpirationPanelViewModel> {
    private final Provider<kotlinx.coroutines.CoroutineScope> firstProvider;
    private final Provider<ExpirationTracker> secondProvider;
    private final Provider<AccountManager> thirdProvider;
    private final Provider<ExpirationScreenMapper> fourthProvider;
    private final Provider<RiskFreeTradesUseCase> fifthProvider;
    private final Provider<MisaRexProvider> sixthProvider;
    private final Provider<SignalPresenceChecker> seventhProvider;

    /**
     * The constructor is private, so instances come only from create. The field order here must
     * match the argument order that get() uses.
     */
    private SevenArgFactory(Provider<kotlinx.coroutines.CoroutineScope> provider, Provider<ExpirationTracker> provider2, Provider<AccountManager> provider3, Provider<ExpirationScreenMapper> provider4, Provider<RiskFreeTradesUseCase> provider5, Provider<MisaRexProvider> provider6, Provider<SignalPresenceChecker> provider7) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
    }

    public static SevenArgFactory create(Provider<kotlinx.coroutines.CoroutineScope> provider, Provider<ExpirationTracker> provider2, Provider<AccountManager> provider3, Provider<ExpirationScreenMapper> provider4, Provider<RiskFreeTradesUseCase> provider5, Provider<MisaRexProvider> provider6, Provider<SignalPresenceChecker> provider7) {
        return new SevenArgFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Static, so generated code can call the module method with values it already holds and skip
     * the providers. If the module returns null, checkNotNullFromProvides throws a
     * NullPointerException.
     */
    public static ExpirationPanelViewModel combine(kotlinx.coroutines.CoroutineScope coroutineScope, ExpirationTracker expirationPanelInput, AccountManager accountManager, ExpirationScreenMapper expirationScreenMapper, RiskFreeTradesUseCase riskFreeTradesUseCase, MisaRexProvider misaRexProvider, SignalPresenceChecker signalPresenceChecker) {
        return Preconditions.checkNotNullFromProvides(AssetTabItem.INSTANCE.provideExpirationPanel(coroutineScope, expirationPanelInput, accountManager, expirationScreenMapper, riskFreeTradesUseCase, misaRexProvider, signalPresenceChecker));
    }

    @Override
    public ExpirationPanelViewModel get() {
        // Each provider's get() runs on every call, first through seventh, and its result goes to
        // the matching parameter of combine.
        return combine(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get(), this.seventhProvider.get());
    }
}
