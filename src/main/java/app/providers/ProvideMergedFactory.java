package app.providers;

/**
 * The value produced is an InviteFriendViewModel; provideInviteFriendRepository is the module call
 * that builds it from the repository and the preferences.
 */
public final class ProvideMergedFactory implements ProviderUtils.Factory<InviteFriend.InviteFriendViewModel> {
    private final ProviderUtils.Provider<InviteFriend.InviteFriendRepository> firstProvider;
    private final ProviderUtils.Provider<NavigationScreens.InviteFriendPreferences> secondProvider;

    private ProvideMergedFactory(ProviderUtils.Provider<InviteFriend.InviteFriendRepository> firstProvider, ProviderUtils.Provider<NavigationScreens.InviteFriendPreferences> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideMergedFactory create(ProviderUtils.Provider<InviteFriend.InviteFriendRepository> firstProvider, ProviderUtils.Provider<NavigationScreens.InviteFriendPreferences> secondProvider) {
        return new ProvideMergedFactory(firstProvider, secondProvider);
    }

    public static InviteFriend.InviteFriendViewModel provideInstance(InviteFriend.InviteFriendRepository inviteFriendRepository, NavigationScreens.InviteFriendPreferences inviteFriendPreferences) {
        return ProviderUtils.Preconditions.checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendRepository(inviteFriendRepository, inviteFriendPreferences));
    }

    @Override
    public InviteFriend.InviteFriendViewModel get() {
        // Java evaluates arguments left to right, so the repository is resolved before the
        // preferences. Each get() resolves both again.
        return provideInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
