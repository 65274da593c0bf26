package app.di6;

import accounts.viewmodel.AccountItemMapper;
import app.status.DepositStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventFactory implements Factory<AccountBalanceSource> {
    /**
     * Takes resolved values, not providers. Each call asks AppDependencies.instance again and
     * passes the result through checkNotNullFromProvides.
     */
    public static AccountBalanceSource create(AccountItemMapper accountItemMapper, AccountManager accountManager, DepositStatus.TradingAccessGate tradingAccessGate, DepositStatus.StatusViewModel statusViewModel) {
        return Preconditions.checkNotNullFromProvides(AppDependencies.instance.provideAccountsStatusController(accountItemMapper, accountManager, tradingAccessGate, statusViewModel));
    }
}
