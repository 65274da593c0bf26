package app.providers;

import app.auth.popup.AuthCallbacks;
import app.providers3.PopupEvents;
import app.update2.UpdateManager;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<PopupPresenter> {
  /**
   * Argument order must match createConnectionPopup's parameters; the module is consulted on every
   * call, with nothing cached here.
   */
  public static PopupPresenter create(AuthCallbacks.PopupHost popupHost, ServerTime.LogoSet logoSet,
      UpdateManager updateManager, AnalyticsTracker analyticsTracker,
      PopupEvents.PopupManager popupManager) {
    return Preconditions.checkNotNull(PopupFactory.INSTANCE.createConnectionPopup(popupHost, logoSet, updateManager, analyticsTracker, popupManager));
  }
}
