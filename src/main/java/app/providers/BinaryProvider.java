/*
 * Supplies an InviteSender to the dependency graph by taking an InviteFriendViewModel and an
 * InviteFriendAvailabilityConfig from the stored providers and passing them to
 * InviteFriendModule.provideInviteFriendPreLoader. create() only captures the providers, and get()
 * reads them, so each get() call calls the module method again.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import invitefriend2.InviteFriendAvailabilityConfig;
import invitefriend2.InviteSender;
import invitefriend2.InviteFriendViewModel;

public final class BinaryProvider implements Factory<InviteSender> {
    private final Provider<InviteFriendViewModel> delegate;
    private final Provider<InviteFriendAvailabilityConfig> delegate2;

    private BinaryProvider(Provider<InviteFriendViewModel> provider, Provider<InviteFriendAvailabilityConfig> provider2) {
        this.delegate = provider;
        this.delegate2 = provider2;
    }

    @Override
    public InviteSender get() {
        // Java evaluates arguments left to right, so the view model provider is queried before the
        // config provider.
        return provide(this.delegate.get(), this.delegate2.get());
    }

    public static BinaryProvider create(Provider<InviteFriendViewModel> provider, Provider<InviteFriendAvailabilityConfig> provider2) {
        return new BinaryProvider(provider, provider2);
    }

    /**
     * If the module method returns null, checkNotNullFromProvides throws NullPointerException
     * instead.
     */
    public static InviteSender provide(InviteFriendViewModel inviteFriendViewModel, InviteFriendAvailabilityConfig inviteFriendAvailabilityConfig) {
        return Preconditions.checkNotNullFromProvides(InviteFriendModule.INSTANCE.provideInviteFriendPreLoader(inviteFriendViewModel, inviteFriendAvailabilityConfig));
    }
}
