/*
 * Builds a VerificationNavigator from a RemoteConfigReader and a CustomTabsLauncher via
 * VerificationModule.provideVerifierLauncher. Only the static create works, as get throws
 * UnsupportedOperationException, and a null result throws NullPointerException.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import WellaRo.RemoteConfigReader;
import app.browser.tabs.CustomTabsLauncher;
import verification.nav.VerificationNavigator;

public final class PairInputFactory implements Factory<VerificationNavigator> {
  public static VerificationNavigator create(RemoteConfigReader remoteConfigReader,
      CustomTabsLauncher customTabsLauncher) {
    return Preconditions.checkNotNull(VerificationModule.INSTANCE.provideVerifierLauncher(remoteConfigReader, customTabsLauncher));
  }

  @Override
  public VerificationNavigator get() {
    throw new UnsupportedOperationException();
  }
}
