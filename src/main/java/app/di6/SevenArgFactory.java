package app.di6;

import RenbeTo.AccountManager;
import app.expiry.RiskFreeTradesUseCase;
import app.trading.backpress.SignalPresenceChecker;
import app.trading.expiration.ExpirationPanelViewModel;
import app.ui.components2.MisaRexProvider;
import dravaVex.ExpirationScreenMapper;
import expirationpanel.ExpirationPanelInput;

public final class SevenArgFactory implements dO3sh1eCQPa.z9Dv4niie8ki<ExpirationPanelViewModel> {
    /**
     * Field order mirrors the parameter order of combine. The first provider supplies the value
     * passed as coroutineScope.
     */
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<iHlL6k3XXX.kY5Lq5qkib6Mv9xiO89cUJ5I8c1U> firstProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ExpirationPanelInput> secondProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AccountManager> thirdProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ExpirationScreenMapper> fourthProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<RiskFreeTradesUseCase> fifthProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<MisaRexProvider> sixthProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<SignalPresenceChecker> seventhProvider;

    /**
     * Only stores the seven providers; none is resolved here.
     */
    private SevenArgFactory(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<iHlL6k3XXX.kY5Lq5qkib6Mv9xiO89cUJ5I8c1U> provider, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ExpirationPanelInput> provider2, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AccountManager> provider3, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ExpirationScreenMapper> provider4, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<RiskFreeTradesUseCase> provider5, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<MisaRexProvider> provider6, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<SignalPresenceChecker> provider7) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
    }

    public static SevenArgFactory create(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<iHlL6k3XXX.kY5Lq5qkib6Mv9xiO89cUJ5I8c1U> provider, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ExpirationPanelInput> provider2, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AccountManager> provider3, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ExpirationScreenMapper> provider4, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<RiskFreeTradesUseCase> provider5, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<MisaRexProvider> provider6, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<SignalPresenceChecker> provider7) {
        return new SevenArgFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Static so a caller already holding all seven instances can skip the providers. Each call
     * goes through AssetTabItem.instance again, with arguments in the same order.
     */
    public static ExpirationPanelViewModel combine(iHlL6k3XXX.kY5Lq5qkib6Mv9xiO89cUJ5I8c1U coroutineScope, ExpirationPanelInput expirationPanelInput, AccountManager accountManager, ExpirationScreenMapper expirationScreenMapper, RiskFreeTradesUseCase riskFreeTradesUseCase, MisaRexProvider misaRexProvider, SignalPresenceChecker signalPresenceChecker) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(AssetTabItem.instance.provideExpirationPanel(coroutineScope, expirationPanelInput, accountManager, expirationScreenMapper, riskFreeTradesUseCase, misaRexProvider, signalPresenceChecker));
    }

    @Override
    public ExpirationPanelViewModel get() {
        // Java evaluates arguments left to right, so the providers are resolved first through
        // seventh on every call. Any provider side effects happen in that order.
        return combine(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get(), this.seventhProvider.get());
    }
}
