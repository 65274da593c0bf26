/*
 * Creates a MarathonViewModel from a status view model, a user profile manager, a
 * MarathonRepository and a server time provider by delegating to
 * MarathonUseCaseFactory.INSTANCE.provideMarathonUseCase. create wraps four providers without
 * invoking them. get resolves them in that order on each call and passes them to newInstance,
 * which also serves callers already holding the four objects. In both paths a null from the module
 * method becomes a NullPointerException.
 */
package app.di5;

import com.mimenex.trading.modules.marathon.MarathonRepository;
import app.core2.ServerTimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.marathon2.MarathonViewModel;
import app.profile.UserProfileManager;
import app.status.StatusViewModel;

public final class OrderProviderFactory
        implements Factory<MarathonViewModel> {
    private final Provider<StatusViewModel> statusViewModel;
    private final Provider<UserProfileManager> userProfileManager;
    private final Provider<MarathonRepository> marathonRepository;
    private final Provider<ServerTimeProvider> timeProvider;

    /**
     * The four providers have distinct type arguments, so passing them in the wrong order fails to
     * compile rather than wiring the wrong dependency.
     */
    private OrderProviderFactory(Provider<StatusViewModel> statusViewModel,
                                 Provider<UserProfileManager> userProfileManager, Provider<MarathonRepository> marathonRepository, Provider<ServerTimeProvider> timeProvider) {
        this.statusViewModel = statusViewModel;
        this.userProfileManager = userProfileManager;
        this.marathonRepository = marathonRepository;
        this.timeProvider = timeProvider;
    }

    public static OrderProviderFactory create(Provider<StatusViewModel> statusViewModel, Provider<UserProfileManager> userProfileManager, Provider<MarathonRepository> marathonRepository, Provider<ServerTimeProvider> timeProvider) {
        return new OrderProviderFactory(statusViewModel, userProfileManager, marathonRepository, timeProvider);
    }

    public static MarathonViewModel newInstance(StatusViewModel statusViewModel,
                                                UserProfileManager userProfileManager, MarathonRepository marathonRepository,
                                                ServerTimeProvider timeProvider
    ) {
        return Preconditions.checkNotNullFromProvides(
                MarathonUseCaseFactory.INSTANCE.provideMarathonUseCase(statusViewModel,
                        userProfileManager, marathonRepository, timeProvider)
        );
    }

    @Override
    public MarathonViewModel get() {
        // Providers are queried on every request, and the factory keeps no dependency between
        // calls.
        return newInstance(this.statusViewModel.get(),
                this.userProfileManager.get(),
                this.marathonRepository.get(),
                this.timeProvider.get());
    }
}
