package app.providers;

/**
 * Supplies an InviteFriendRepository from InviteFriendModule.provideInviteFriendLoader, using the
 * ApiServiceProvider taken from the held provider.
 */
public final class SymbolProviderFactory implements dO3sh1eCQPa.z9Dv4niie8ki<invitefriend2.InviteFriendRepository> {
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ApiServices.ApiServiceProvider> provider;

    private SymbolProviderFactory(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ApiServices.ApiServiceProvider> provider) {
        this.provider = provider;
    }

    public static SymbolProviderFactory create(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<ApiServices.ApiServiceProvider> provider) {
        return new SymbolProviderFactory(provider);
    }

    public static invitefriend2.InviteFriendRepository provideSymbol(ApiServices.ApiServiceProvider p1) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(InviteFriendModule.INSTANCE.provideInviteFriendLoader(p1));
    }

    @Override
    public invitefriend2.InviteFriendRepository get() {
        // The provider and the module are called afresh on every call; nothing is cached here.
        return provideSymbol(provider.get());
    }
}
