/*
 * Static-only helper that obtains the SocialButtonsViewModel from the UseCaseModule singleton for
 * a given SocialNetworkProvider, throwing NullPointerException if null comes back.
 */
package app.providers;

import app.auth.google.SocialButtonsViewModel;
import app.auth.google.SocialNetworkProvider;
import dagger.internal.Preconditions;

public final class SocialButtonsViewModelFactory {
    public static SocialButtonsViewModel create(SocialNetworkProvider socialNetworkProvider) {
        return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSocialNetworksUseCase(socialNetworkProvider));
    }
}
