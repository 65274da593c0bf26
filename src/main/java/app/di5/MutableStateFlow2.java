/*
 * Supplies the MarathonPreLoader to the Dagger graph from three dependencies: StatusViewModel, the
 * MarathonFeatureFlag and MarathonViewModel. get() resolves each provider and passes the values to
 * provideComposite. That method delegates to MarathonDataFactory and rejects a null result with an
 * exception.
 */
package app.di5;

import app.marathon2.MarathonViewModel;
import com.mimenex.trading.modules.marathon.MarathonFeatureFlag;
import com.mimenex.trading.modules.marathon.MarathonPreLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.status.StatusViewModel;

public final class MutableStateFlow2 implements Factory<MarathonPreLoader> {
    private final Provider<StatusViewModel> configProvider;
    private final Provider<MarathonFeatureFlag> controllerProvider;
    private final Provider<MarathonViewModel> handlerProvider;

    /**
     * Parameter position decides which field receives which provider, so create must get them in
     * the order StatusViewModel, feature flag, MarathonViewModel.
     */
    private MutableStateFlow2(Provider<StatusViewModel> provider, Provider<MarathonFeatureFlag> provider2, Provider<MarathonViewModel> provider3) {
        this.configProvider = provider;
        this.controllerProvider = provider2;
        this.handlerProvider = provider3;
    }

    public static MutableStateFlow2 create(Provider<StatusViewModel> provider, Provider<MarathonFeatureFlag> provider2, Provider<MarathonViewModel> provider3) {
        return new MutableStateFlow2(provider, provider2, provider3);
    }

    public static MarathonPreLoader provideComposite(StatusViewModel config, MarathonFeatureFlag controller, MarathonViewModel handler) {
        return Preconditions.checkNotNullFromProvides(MarathonDataFactory.INSTANCE.provideMarathonPreLoader(config, controller, handler));
    }

    @Override
    public MarathonPreLoader get() {
        // Values are fetched in argument order on each call, and the module method runs again
        // every time get() is invoked. No instance is kept by this factory.
        return provideComposite(this.configProvider.get(), this.controllerProvider.get(), this.handlerProvider.get());
    }
}
