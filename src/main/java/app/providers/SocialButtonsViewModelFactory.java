package app.providers;

import app.auth.google.SocialButtonsViewModel;
import app.auth.google.SocialNetworkProvider;

public final class SocialButtonsViewModelFactory implements Providers.Factory2<SocialButtonsViewModel> {
    /**
     * Holds no state. The provider is passed straight to the shared UseCaseModule.instance.
     */
    public static SocialButtonsViewModel create(SocialNetworkProvider socialNetworkProvider) {
        return Providers.Wrappers.wrap(UseCaseModule.instance.provideSocialNetworksUseCase(socialNetworkProvider));
    }
}
