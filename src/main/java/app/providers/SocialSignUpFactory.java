/*
 * Offers a static helper that asks AuthModule.INSTANCE for a SocialNetworkProvider built from the
 * given GoogleProviderNames and SocialSignUpConfig, throwing NullPointerException when the module
 * yields null.
 */
package app.providers;

import app.auth.google.SocialNetworkProvider;
import app.auth.google.GoogleProviderNames;
import com.mimenex.trading.modules.authorization.socialNetworks.SocialSignUpConfig;
import dagger.internal.Preconditions;

public final class SocialSignUpFactory {
    public static SocialNetworkProvider create(GoogleProviderNames providerNames, SocialSignUpConfig config) {
        return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideSocialNetworkProvider(providerNames, config));
    }
}
