/*
 * Supplies an InviteFriendIconViewModel to Dagger by resolving four providers and passing their
 * values to InviteFriendModule.INSTANCE.provideInviteFriendStatusUseCase. The four are the
 * invite-friend view model, the availability use case, the status view model and the preferences.
 * Create stores the providers, and get resolves them on every call before going through the static
 * provide. Callers can also use provide with values they already hold.
 * Preconditions.checkNotNullFromProvides turns a null result from the module into an exception.
 */
package app.providers;

import app.status.StatusViewModel;
import invitefriend2.InviteFriendAvailabilityUseCase;
import invitefriend2.InviteFriendViewModel;
import app.invitefriend2.InviteFriendIconViewModel;
import app.invitefriend3.InviteFriendPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class QuadrupleFactory implements Factory<InviteFriendIconViewModel> {
    /**
     * Each field holds a provider rather than a value, so dependencies are looked up only when get
     * runs, not when the factory is built.
     */
    private final Provider<InviteFriendViewModel> firstProvider;

    private final Provider<InviteFriendAvailabilityUseCase> secondProvider;

    private final Provider<StatusViewModel> thirdProvider;

    private final Provider<InviteFriendPreferences> fourthProvider;

    private QuadrupleFactory(final Provider<InviteFriendViewModel> firstProvider,
                             final Provider<InviteFriendAvailabilityUseCase> secondProvider,
                             final Provider<StatusViewModel> thirdProvider,
                             final Provider<InviteFriendPreferences> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static QuadrupleFactory create(final Provider<InviteFriendViewModel> firstProvider,
                                          final Provider<InviteFriendAvailabilityUseCase> secondProvider,
                                          final Provider<StatusViewModel> thirdProvider,
                                          final Provider<InviteFriendPreferences> fourthProvider) {
        return new QuadrupleFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static InviteFriendIconViewModel provide(final InviteFriendViewModel viewModel,
                                                    final InviteFriendAvailabilityUseCase availabilityUseCase,
                                                    final StatusViewModel statusViewModel,
                                                    final InviteFriendPreferences prefs) {
        // If the module returns null, this throws instead of passing a null view model on.
        return Preconditions.checkNotNullFromProvides(InviteFriendModule.INSTANCE.provideInviteFriendStatusUseCase(viewModel, availabilityUseCase, statusViewModel, prefs));
    }

    @Override
    public InviteFriendIconViewModel get() {
        // The providers are resolved left to right, in the same order as the provide parameters.
        return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
