/*
 * Forwards five bonus collaborators, in the order received, to
 * BonusFactories.INSTANCE.createCashierBonusesService, and rejects a null result through
 * checkNotNull.
 */
package app.providers;

import app.bonus.ActiveBonusWatcher;
import app.bonus.CashierBonusService;
import app.bonus.CouponBonusCalculator;
import app.bonus.CashierTradesLoader;
import app.bonus.DepositBonusCalculator;
import app.bonus.DepositBonusTextBuilder;
import dagger.internal.Preconditions;

/**
 * The class holds no providers and is never instantiated here, so callers must already own all
 * five instances before calling the static method.
 */
public final class CashierBonusServiceFactory {

    public static CashierBonusService provideCashierBonusService(DepositBonusTextBuilder firstValue,
                                                                 CashierTradesLoader cache,
                                                                 ActiveBonusWatcher watcher,
                                                                 DepositBonusCalculator calculator,
                                                                 CouponBonusCalculator secondValue) {
        return Preconditions.checkNotNull(
                BonusFactories.INSTANCE.createCashierBonusesService(firstValue, cache, watcher, calculator, secondValue));
    }
}
