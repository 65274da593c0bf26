/*
 * Builds a PopupPresenter by handing nine collaborators, unchanged and in the same order, to
 * PopupFactory.INSTANCE.createCouponPopup and returning its result; the class holds no state, so
 * every call produces whatever that factory method returns.
 */
package app.providers;

import app.auth.popup.DealsForwarder;
import app.auth.popup.PaymentEventDispatcher;
import app.core2.ServerTimeProvider;
import app.coupon.CouponsManager;
import app.cyrazo.popup.CyraZoPopupController;
import app.money.MoneyFormatter;
import app.payments2.PaymentAvailability;
import app.providers3.PopupManager;
import dagger.internal.Preconditions;
import BridaRia.PopupMapper;
import r6BnSohcocX23gl0Kt9EshyMjZGIB.PopupPresenter;

public final class AggregateFactory {
  public static PopupPresenter create(CouponsManager couponsManager, CyraZoPopupController cyraZoPopupController, DealsForwarder dealsTabManager, PaymentEventDispatcher paymentEventBus, MoneyFormatter moneyFormatter, PaymentAvailability paymentAvailability, ServerTimeProvider serverTimeProvider, PopupMapper popupMapper, PopupManager popupManager) {
    // checkNotNull turns a null result from createCouponPopup into a NullPointerException here, so
    // a caller never receives a null presenter.
    return Preconditions.checkNotNull(PopupFactory.INSTANCE.createCouponPopup(couponsManager, cyraZoPopupController, dealsTabManager, paymentEventBus, moneyFormatter, paymentAvailability, serverTimeProvider, popupMapper, popupManager));
  }
}
