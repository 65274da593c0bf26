/*
 * Builds a CashierWebViewFactory from an OkHttpClient, payment analytics, a client certificate
 * handler, cashier cookies and the support navigator, via
 * CashierModuleFactory.createWebViewController.
 */
package app.cashier.factory;

import app.cashier.SupportNavigator;
import app.mtls.WebViewClientCertHandler;
import cashier.CashierCookies;
import cashier.CashierWebViewFactory;
import com.mimenex.trading.common.analitycs.PaymentAnalytics;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpClientFactory {
   /**
    * The module's return value is checked, so a null one throws NullPointerException before it can
    * reach the caller.
    */
   public static CashierWebViewFactory create(OkHttpClient okHttpClient, PaymentAnalytics paymentAnalytics, WebViewClientCertHandler webViewClientCertHandler, CashierCookies cashierCookies, SupportNavigator supportNavigator) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE
         .createWebViewController(okHttpClient, paymentAnalytics, webViewClientCertHandler, cashierCookies, supportNavigator));
   }
}
