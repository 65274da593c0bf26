package app.di6;

import accounts.viewmodel.AccountItemMapper;
import app.status.DepositStatus;

public final class EventFactory implements ProviderUtils.Factory2<AccountBalanceSource> {
    /**
     * Takes resolved values, not providers. Each call asks AppDependencies.instance again and
     * passes the result through checkNotNullFromProvides.
     */
    public static AccountBalanceSource create(AccountItemMapper accountItemMapper, AccountManager accountManager, DepositStatus.TradingAccessGate tradingAccessGate, DepositStatus.StatusViewModel statusViewModel) {
        return ProviderUtils.Preconditions.checkNotNullFromProvides(AppDependencies.instance.provideAccountsStatusController(accountItemMapper, accountManager, tradingAccessGate, statusViewModel));
    }
}
