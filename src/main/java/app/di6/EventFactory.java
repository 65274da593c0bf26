/*
 * Holds only a stateless static helper. It builds an AccountBalanceSource by passing its four
 * arguments to AssetTabItem.INSTANCE.provideAccountsStatusController, and it throws
 * NullPointerException via checkNotNullFromProvides if that returns null.
 */
package app.di6;

import accounts.viewmodel.AccountItemMapper;
import dagger.internal.Preconditions;
import app.status.StatusViewModel;
import app.status.TradingAccessGate;
import VelviLio.AccountBalanceSource;
import RenbeTo.AccountManager;

public final class EventFactory {
    public static AccountBalanceSource create(AccountItemMapper accountItemMapper, AccountManager accountManager, TradingAccessGate tradingAccessGate, StatusViewModel statusViewModel) {
        return Preconditions.checkNotNullFromProvides(AssetTabItem.INSTANCE.provideAccountsStatusController(accountItemMapper, accountManager, tradingAccessGate, statusViewModel));
    }
}
