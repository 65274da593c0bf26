/*
 * Supplies a PopupPresenter by passing a CoroutineScope, a PopupManager, a MisaRexProvider and a
 * TradingPopupController to PopupFactory.INSTANCE.createZeroBalancePopup. The factory stores the
 * four providers given to create(). get() resolves each of them once per call, in field order, and
 * forwards the values to the static provide(), which throws if the popup factory returns null.
 */
package app.providers;

import kotlinx.coroutines.CoroutineScope;
import r6BnSohcocX23gl0Kt9EshyMjZGIB.PopupPresenter;
import app.providers3.PopupManager;
import app.trading.popup2.TradingPopupController;
import app.ui.components2.MisaRexProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RequestFactory2 implements Factory<PopupPresenter> {

  /**
   * The ordinal field names match both the constructor order and the parameter order of provide(),
   * so get() passes them straight through.
   */
  private final Provider<CoroutineScope> firstProvider;
  private final Provider<PopupManager> secondProvider;
  private final Provider<MisaRexProvider> thirdProvider;
  private final Provider<TradingPopupController> fourthProvider;

  private RequestFactory2(
      Provider<CoroutineScope> firstProvider,
      Provider<PopupManager> secondProvider,
      Provider<MisaRexProvider> thirdProvider,
      Provider<TradingPopupController> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static RequestFactory2 create(
      Provider<CoroutineScope> firstProvider,
      Provider<PopupManager> secondProvider,
      Provider<MisaRexProvider> thirdProvider,
      Provider<TradingPopupController> fourthProvider) {
    return new RequestFactory2(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * The CoroutineScope arrives as zeroBalanceScope. This parameter order is what get() and direct
   * callers rely on: scope, manager, tool provider, controller.
   */
  public static PopupPresenter provide(
      CoroutineScope zeroBalanceScope,
      PopupManager popupManager,
      MisaRexProvider misaRexProvider,
      TradingPopupController tradingPopupController) {
    return Preconditions.checkNotNullFromProvides(
            PopupFactory.INSTANCE.createZeroBalancePopup(
        zeroBalanceScope, popupManager, misaRexProvider, tradingPopupController));
  }

  @Override
  public PopupPresenter get() {
    // Nothing is stored between calls, so every get() resolves all four providers again and calls
    // createZeroBalancePopup again.
    return RequestFactory2.provide(firstProvider.get(), secondProvider.get(), thirdProvider.get(),
      fourthProvider.get());
  }

}
