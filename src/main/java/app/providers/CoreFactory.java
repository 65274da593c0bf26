package app.providers;

import android.content.Context;
import app.cashier.SupportNavigator;
import app.deeplink.DeepLinkHandler;

public final class CoreFactory implements ProviderUtils.Factory2<SupportNavigator> {
  /**
   * Static entry point. A null result from CashierModule is rejected, not returned.
   */
  public static SupportNavigator provideCore(Context context, DeepLinkHandler handler) {
    return ProviderUtils.Preconditions.checkNotNull(CashierModule.INSTANCE.provideAppLinkHandler(context, handler));
  }
}
