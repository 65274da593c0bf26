/*
 * Supplies the fullscreen-link DeeplinkScenario. get() takes a NavigationController from its
 * single provider and passes it through the static provide to
 * DeeplinkFactory.createFullscreenLinkScenario.
 */
package app.providers;

import app.deeplink.DeeplinkScenario;
import app.fullscreen.NavigationController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ItemListProvider implements Factory<DeeplinkScenario> {
    private final Provider<NavigationController> itemsProvider;

    private ItemListProvider(Provider<NavigationController> provider) {
        this.itemsProvider = provider;
    }

    public static ItemListProvider create(Provider<NavigationController> provider) {
        return new ItemListProvider(provider);
    }

    public static DeeplinkScenario provide(NavigationController navigationController) {
        // A null scenario causes a NullPointerException here rather than an injection of null.
        return Preconditions.checkNotNull(DeeplinkFactory.INSTANCE.createFullscreenLinkScenario(navigationController));
    }

    @Override
    public DeeplinkScenario get() {
        // The provider is queried on every call, so nothing is cached.
        return provide(this.itemsProvider.get());
    }
}
