/*
 * Supplies an InviteFriendBadgesRepository by passing InviteFriendPreferences from one injected
 * provider to InviteFriendModule.INSTANCE.provideInviteFriendBadgesStore, while the static
 * provideInstance lets callers that already hold the preferences skip the provider.
 */
package app.providers;

import app.invitefriend3.InviteFriendPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import invitefriend.badge.InviteFriendBadgesRepository;

public final class OneArgFactory implements Factory<InviteFriendBadgesRepository> {

    private final Provider<InviteFriendPreferences> provider;

    private OneArgFactory(Provider<InviteFriendPreferences> provider) {
        this.provider = provider;
    }

    public static OneArgFactory create(Provider<InviteFriendPreferences> provider) {
        return new OneArgFactory(provider);
    }

    public static InviteFriendBadgesRepository provideInstance(InviteFriendPreferences preferences) {
        return Preconditions.checkNotNullFromProvides(InviteFriendModule.INSTANCE.provideInviteFriendBadgesStore(preferences));
    }

    @Override // Provider
    public InviteFriendBadgesRepository get() {
        // The preferences are fetched again on every call, and no repository is cached here.
        return provideInstance(provider.get());
    }
}
