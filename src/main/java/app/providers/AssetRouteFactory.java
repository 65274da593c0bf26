package app.providers;

import app.cashier3.CashierRequestInterceptor;
import app.mtls.HostConfigs;
import cashier.webview.CashierRequestHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetRouteFactory implements Factory<CashierRequestHandler> {
   /**
    * Static only with no fields; every call goes to CashierModule with the given handler and
    * interceptor.
    */
   public static CashierRequestHandler create(HostConfigs.WebViewClientCertHandler webViewClientCertHandler, CashierRequestInterceptor cashierRequestInterceptor) {
      return Preconditions.checkNotNull(CashierModule.INSTANCE.provideWebViewMtlsCertHandler(webViewClientCertHandler, cashierRequestInterceptor));
   }
}
