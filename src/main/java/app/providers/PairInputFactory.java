package app.providers;

import app.browser.tabs.DataConversionErrors;
import app.verification.nav.VerificationNav;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the verification navigator from a remote config reader and a custom-tabs launcher given
 * at call time.
 */
public final class PairInputFactory implements Factory<VerificationNav.VerificationNavigator> {
  public static VerificationNav.VerificationNavigator create(RemoteConfigs.RemoteConfigReader remoteConfigReader,
      DataConversionErrors.CustomTabsLauncher customTabsLauncher) {
    return Preconditions.checkNotNull(VerificationModule.INSTANCE.provideVerifierLauncher(remoteConfigReader, customTabsLauncher));
  }

  /**
   * No providers are stored, so this always throws.
   */
  @Override
  public VerificationNav.VerificationNavigator get() {
    throw new UnsupportedOperationException();
  }
}
