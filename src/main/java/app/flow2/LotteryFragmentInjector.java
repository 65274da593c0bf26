/*
 * Dagger member injector that fills a LotteryFragment's view-model factory field with a value
 * taken from a provider.
 */
package app.flow2;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.mimenex.trading.modules.lottery.main.LotteryFragment;
import viewmodel.factory.ViewModelFactoryHolder;

public final class LotteryFragmentInjector implements MembersInjector<LotteryFragment> {
    private final Provider<ViewModelFactoryHolder> viewModelFactoryProvider;

    public LotteryFragmentInjector(Provider<ViewModelFactoryHolder> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(LotteryFragment instance) {
        // Reads the provider on every injection, then hands the value to the static setter, which
        // both this path and direct callers share.
        injectFragment(instance, viewModelFactoryProvider.get());
    }

    public static void injectFragment(LotteryFragment fragment,
                                      ViewModelFactoryHolder viewModelFactoryHolder) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder;
    }
}
