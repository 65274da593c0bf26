/*
 * Delivers an InviteFriendViewModel built from an InviteFriendRepository and
 * InviteFriendPreferences, both drawn from injected providers. The work is passed to
 * InviteFriendModule.provideInviteFriendRepository, and its non-null return value becomes the view
 * model.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.invitefriend3.InviteFriendPreferences;

public final class ProvideMergedFactory implements Factory<invitefriend2.InviteFriendViewModel> {
    /**
     * Field order follows the parameter order of provideInstance: the repository first, then the
     * preferences.
     */
    private final Provider<invitefriend2.InviteFriendRepository> firstProvider;
    private final Provider<InviteFriendPreferences> secondProvider;

    private ProvideMergedFactory(Provider<invitefriend2.InviteFriendRepository> firstProvider, Provider<InviteFriendPreferences> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideMergedFactory create(Provider<invitefriend2.InviteFriendRepository> firstProvider, Provider<InviteFriendPreferences> secondProvider) {
        return new ProvideMergedFactory(firstProvider, secondProvider);
    }

    public static invitefriend2.InviteFriendViewModel provideInstance(invitefriend2.InviteFriendRepository inviteFriendRepository, InviteFriendPreferences inviteFriendPreferences) {
        // checkNotNull raises a NullPointerException if the module returns null.
        return Preconditions.checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendRepository(inviteFriendRepository, inviteFriendPreferences));
    }

    @Override
    public invitefriend2.InviteFriendViewModel get() {
        // Both providers are queried on every get(), and this class stores no result between
        // calls.
        return provideInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
