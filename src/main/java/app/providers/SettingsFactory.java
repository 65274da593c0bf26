/*
 * Supplies a BaseLicenseManager through AppModule.Companion.provideIxvevioLicenseManager,
 * rejecting a null result with NullPointerException.
 */
package app.providers;

import android.content.Context;
import logging.LogConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import license.BaseLicenseManager;

public final class SettingsFactory implements Factory<BaseLicenseManager> {
  @Override
  public BaseLicenseManager get() {
    // No providers are held, so get() passes null for both the Context and the LogConfig.
    return provideSettings(null, null);
  }

  public static BaseLicenseManager provideSettings(Context context, LogConfig logConfig) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideIxvevioLicenseManager(context, logConfig));
  }
}
