/*
 * Assigns a ViewModelFactoryHolder to a CashierDepositFragment's viewModelFactory field, so the
 * fragment receives its factory from outside.
 */
package app.cashier.inject;


import com.mimenex.trading.modules.brironia.deposit.CashierDepositFragment;

import viewmodel.factory.ViewModelFactoryHolder;
import dagger.MembersInjector;

public final class CashierDepositFragmentInjector {

    public static void injectPresenter(CashierDepositFragment instance, ViewModelFactoryHolder presenter) {
        instance.viewModelFactory = presenter;
    }
}
