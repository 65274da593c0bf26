/*
 * Builds the CashierRequestHandler by passing the client-certificate handler and request
 * interceptor to CashierModule, and throws instead of returning if that module yields null.
 */
package app.providers;

import app.cashier3.CashierRequestInterceptor;
import cashier.webview.CashierRequestHandler;
import dagger.internal.Preconditions;
import app.mtls.WebViewClientCertHandler;

public final class AssetRouteFactory {
   public static CashierRequestHandler create(WebViewClientCertHandler webViewClientCertHandler, CashierRequestInterceptor cashierRequestInterceptor) {
      return Preconditions.checkNotNull(CashierModule.INSTANCE.provideWebViewMtlsCertHandler(webViewClientCertHandler, cashierRequestInterceptor));
   }
}
