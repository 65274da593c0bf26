package app.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.money.AliasProvider;
import app.identity.FirebaseInstanceIdLoader;
import app.install.InstallConversionStore;

public final class ContextProvider2 implements Factory<ProfileFeature.ProfileSettings> {
  /**
   * Despite the class name, this builds ProfileSettings through the social auth mapper from the
   * context and the four identifier sources.
   */
  public static ProfileFeature.ProfileSettings create(
      Context applicationContext,
      InstallTracking.InstallConversionUseCase installConversionUseCase,
      AppsFlyerIds.AppsFlyerIdProvider appsFlyerIdProvider,
      Identifiers.AdvertisingIdLoader advertisingIdLoader,
      Identifiers.InstanceIdLoader pushIdLoader) {
    return Preconditions.checkNotNullFromProvides(SocialAuthProviders.INSTANCE.createSocialAuthMapper(applicationContext, installConversionUseCase, appsFlyerIdProvider, advertisingIdLoader, pushIdLoader));
  }
}
