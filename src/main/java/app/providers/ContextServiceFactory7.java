package app.providers;

import android.content.Context;

import NorraFen.RemoteConfig;
import app.paywall.PaywallAppLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextServiceFactory7 implements Factory<PaywallAppLauncher> {
  /**
   * Static entry point that passes Context and RemoteConfig unchanged to PaywallModule.instance.
   */
  public static PaywallAppLauncher provideContextService(Context context,
      RemoteConfig remoteConfig) {
    return Preconditions.checkNotNull(PaywallModule.instance.provideVipPaywallStandardAppLauncher(context,
        remoteConfig));
  }
}
