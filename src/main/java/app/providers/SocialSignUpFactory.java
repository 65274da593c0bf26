package app.providers;

import app.auth.google.SocialNetworkProvider;
import app.auth.google.SocialProviderNames;
import com.mimenex.trading.modules.authorization.socialNetworks.SocialSignUpConfig;
import dagger.internal.Preconditions;

/**
 * Has no Provider fields; callers pass resolved values directly. A null result throws
 * NullPointerException.
 */
public final class SocialSignUpFactory {
    public static SocialNetworkProvider create(SocialProviderNames providerNames, SocialSignUpConfig config) {
        return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideSocialNetworkProvider(providerNames, config));
    }
}
