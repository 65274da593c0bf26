/*
 * Static helper that builds a ProfileParamsBuilder by forwarding the application context and four
 * identifier and install-data sources to SocialAuthProviders.createSocialAuthMapper, rejecting a
 * null result. No factory instance is kept, so callers supply every dependency directly.
 */
package app.providers;

import android.content.Context;
import dagger.internal.Preconditions;
import app.money.AliasProvider;
import app.identity.FirebaseInstanceIdLoader;
import app.install.InstallConversionStore;
import app.identity.AdvertisingIdLoader;

public final class ContextProvider2 {
  public static app.profile.ProfileParamsBuilder create(
      Context applicationContext,
      InstallConversionStore installConversionUseCase,
      AliasProvider appsFlyerIdProvider,
      AdvertisingIdLoader advertisingIdLoader,
      FirebaseInstanceIdLoader pushIdLoader) {
    return Preconditions.checkNotNullFromProvides(SocialAuthProviders.INSTANCE.createSocialAuthMapper(applicationContext, installConversionUseCase, appsFlyerIdProvider, advertisingIdLoader, pushIdLoader));
  }
}
