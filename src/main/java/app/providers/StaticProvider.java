/*
 * Offers one static method that passes a TabNavigator and a SheetController to PaywallModule and
 * returns the PostDepositNavigator it builds, failing on null.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navigation.deposit.PostDepositNavigator;
import app.sheet.SheetController;
import app.tabs.TabNavigator;

public final class StaticProvider {

    public static PostDepositNavigator provide(TabNavigator tabController, SheetController sheetController) {
        return Preconditions.checkNotNullFromProvides(PaywallModule.INSTANCE.provideMainTabPaywallLauncher(tabController, sheetController));
    }
}
