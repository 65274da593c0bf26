/*
 * Builds an AllowablePopupController from a TabManager and a PopupQueue, each taken from its
 * provider when get() runs, with a new controller made per call. ContextFactory also passes a
 * PopupQueue to PopupManager, and whether both receive one queue depends on the providers
 * supplied.
 */
package app.providers3;

import app.auth.popup.TabManager;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestFactory implements Factory<AllowablePopupController> {
    private final Provider<TabManager> reportProvider;

    private final Provider<PopupQueue> clockProvider;

    private RequestFactory(Provider<TabManager> reportProvider, Provider<PopupQueue> clockProvider) {
        this.reportProvider = reportProvider;
        this.clockProvider = clockProvider;
    }

    public static RequestFactory create(Provider<TabManager> reportProvider, Provider<PopupQueue> clockProvider) {
        return new RequestFactory(reportProvider, clockProvider);
    }

    public static AllowablePopupController createInstance(TabManager reportProvider, PopupQueue clockProvider) {
        return new AllowablePopupController(reportProvider, clockProvider);
    }

    @Override
    public AllowablePopupController get() {
        return createInstance(reportProvider.get(), clockProvider.get());
    }
}
