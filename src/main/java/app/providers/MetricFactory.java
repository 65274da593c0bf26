package app.providers;

import app.bonus.ActiveBonusWatcher;
import app.bonus.view.BonusViewModel;

/**
 * Has only a static create(), which passes the bonus view model straight through.
 */
public final class MetricFactory implements ProviderUtils.Factory2<ActiveBonusWatcher> {
    public static ActiveBonusWatcher create(BonusViewModel viewModel) {
        return ProviderUtils.Preconditions.checkNotNull(
                BonusFactories.INSTANCE.createActiveBonusesUseCase(viewModel));
    }
}
