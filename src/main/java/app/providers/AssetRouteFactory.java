package app.providers;

import app.cashier3.CashierRequestInterceptor;
import app.mtls.HostConfigs;
import cashier.webview.CashierRequestHandler;

public final class AssetRouteFactory implements Providers.Factory2<CashierRequestHandler> {
   /**
    * Static only with no fields; every call goes to CashierModule with the given handler and
    * interceptor.
    */
   public static CashierRequestHandler create(HostConfigs.WebViewClientCertHandler webViewClientCertHandler, CashierRequestInterceptor cashierRequestInterceptor) {
      return Providers.Wrappers.checkNotNull(CashierModule.INSTANCE.provideWebViewMtlsCertHandler(webViewClientCertHandler, cashierRequestInterceptor));
   }
}
