/*
 * Static helper that builds a SplashScreenViewModel by forwarding the app coroutine scope, the
 * ElleLorUseCase checker, CommonPreferences, UserProfileManager, SplashScreenMapper and
 * MisaRexAvailability, in that order, to ProvidersModule.provideSplashScreenViewModel.
 */
package app.providers;

import app.buildinfo.SplashScreenMapper;
import app.buildinfo.SplashScreenViewModel;
import app.profile.ProfileFeature;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import app.browser.tabs.CommonPreferences;
import app.misarex.restriction.ElleLorUseCase;
import app.misarex.restriction.MisaRexAvailability;
import app.profile.UserProfileManager;

public final class MarathonEventFactory {
  public static SplashScreenViewModel create(CoroutineScope appScope,
      ElleLorUseCase checker,
      CommonPreferences prefs, UserProfileManager profileManager,
      SplashScreenMapper splashScreenMapper,
      MisaRexAvailability config) {
    // A null view model from the module throws NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNull(ProvidersModule.provideSplashScreenViewModel(appScope, checker, prefs, profileManager, splashScreenMapper, config));
  }
}
