/*
 * Builds the PopupPresenter by passing the popup host, logo set, update manager, analytics tracker
 * and popup manager unchanged to PopupFactory's connection-popup builder.
 */
package app.providers;

import app.auth.popup.GetStartedController;
import app.update2.UpdateManager;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import dagger.internal.Preconditions;
import app.core2.LogoSet;
import app.providers3.PopupManager;
import r6BnSohcocX23gl0Kt9EshyMjZGIB.PopupPresenter;

public final class ContextProvider {
  public static PopupPresenter create(GetStartedController popupHost, LogoSet logoSet,
      UpdateManager updateManager, AnalyticsTracker analyticsTracker,
      PopupManager popupManager) {
    // checkNotNull turns a null from the factory into a NullPointerException here, so callers
    // never receive null.
    return Preconditions.checkNotNull(PopupFactory.INSTANCE.createConnectionPopup(popupHost, logoSet, updateManager, analyticsTracker, popupManager));
  }
}
