package app.providers;

import android.content.Context;

public final class ContextProvider2 implements Providers.Factory2<ProfileFeature.ProfileSettings> {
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
    return Providers.Wrappers.wrap(SocialAuthProviders.INSTANCE.createSocialAuthMapper(applicationContext, installConversionUseCase, appsFlyerIdProvider, advertisingIdLoader, pushIdLoader));
  }
}
