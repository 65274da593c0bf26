/*
 * A static entry that passes a Context and a SchemeLinkProcessor to CashierModule and turns a null
 * SupportNavigator into an exception.
 */
package app.providers;

import android.content.Context;
import app.cashier.SupportNavigator;
import app.deeplink.SchemeLinkProcessor;
import dagger.internal.Preconditions;

public final class CoreFactory {
  public static SupportNavigator provideCore(Context context, SchemeLinkProcessor handler) {
    return Preconditions.checkNotNull(CashierModule.INSTANCE.provideAppLinkHandler(context, handler));
  }
}
