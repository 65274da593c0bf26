package app.providers;

import app.helpcenter.HelpCenterNavigator;
import app.providers.HelpCenterConfig;
import support.HelpCenterLauncher;
import support.HelpCenterUrlBuilder;

public final class DirectValueFactory implements Providers.Factory2<HelpCenterNavigator> {

    /**
     * Takes ready values rather than providers, so the caller must resolve config, launcher and
     * URL builder first.
     */
    public static HelpCenterNavigator create(HelpCenterConfig config, HelpCenterLauncher launcher, HelpCenterUrlBuilder urlBuilder) {
        return Providers.Wrappers.of(
                SupportProvidersModule.instance.provideHelpCenterNavigator(config, launcher, urlBuilder)
        );
    }
}
