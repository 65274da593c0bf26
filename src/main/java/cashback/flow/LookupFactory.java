/*
 * Adapts CashbackPresenterFactory to the CashbackViewModel.ConnectionManager interface, so callers
 * can obtain a view model from a cashbackAction alone.
 */
package cashback.flow;



import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
public final class LookupFactory implements CashbackViewModel.ConnectionManager {
    private final CashbackPresenterFactory presenterFactory;

    LookupFactory(CashbackPresenterFactory presenterFactory) {
        this.presenterFactory = presenterFactory;
    }

    public static Provider<CashbackViewModel.ConnectionManager> wrap(CashbackPresenterFactory presenterFactory) {
        // The returned provider hands back this one LookupFactory on every get().
        return InstanceFactory.create(new LookupFactory(presenterFactory));
    }

    @Override
    public CashbackViewModel create(String cashbackAction) {
        return presenterFactory.createPresenter(cashbackAction);
    }
}
