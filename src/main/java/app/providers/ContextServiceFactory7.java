/*
 * Holds only a static method that obtains a PaywallAppLauncher from PaywallModule using a Context
 * and remote config, rejecting a null result.
 */
package app.providers;

import android.content.Context;

import NorraFen.RemoteConfig;
import app.paywall.PaywallAppLauncher;
import dagger.internal.Preconditions;

public final class ContextServiceFactory7 {
  public static PaywallAppLauncher provideContextService(Context context,
      RemoteConfig remoteConfig) {
    return Preconditions.checkNotNull(PaywallModule.INSTANCE.provideVipPaywallStandardAppLauncher(context,
        remoteConfig));
  }
}
