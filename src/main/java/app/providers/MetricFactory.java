/*
 * Returns the ActiveBonusWatcher that BonusFactories.INSTANCE builds from the given
 * BonusViewModel, throwing a NullPointerException if none is built.
 */
package app.providers;

import app.bonus.ActiveBonusWatcher;
import app.bonus.view.BonusViewModel;
import dagger.internal.Preconditions;

public final class MetricFactory {
    public static ActiveBonusWatcher create(BonusViewModel viewModel) {
        return Preconditions.checkNotNull(
                BonusFactories.INSTANCE.createActiveBonusesUseCase(viewModel));
    }
}
