/*
 * Turns a NavigationController from one provider into a DeeplinkScenario via
 * DeeplinkFactory.INSTANCE.createFullscreenScenario. get resolves the provider on every call, and
 * provide takes the controller directly.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import app.deeplink.DeeplinkScenario;
import app.fullscreen.NavigationController;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory that supplies {@link DeeplinkScenario} instances built from a
 * {@link NavigationController} provider.
 */
public final class SettingsViewFactory implements Factory<DeeplinkScenario> {
    private final Provider<NavigationController> settingsProvider;

    private SettingsViewFactory(Provider<NavigationController> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static SettingsViewFactory create(Provider<NavigationController> settingsProvider) {
        return new SettingsViewFactory(settingsProvider);
    }

    public static DeeplinkScenario provide(NavigationController settings) {
        // A null scenario from createFullscreenScenario fails here with a NullPointerException.
        return checkNotNull(DeeplinkFactory.INSTANCE.createFullscreenScenario(settings));
    }

    @Override
    public DeeplinkScenario get() {
        // The controller is fetched on every call, so the scenario factory runs each time get is
        // invoked.
        return provide(settingsProvider.get());
    }
}
