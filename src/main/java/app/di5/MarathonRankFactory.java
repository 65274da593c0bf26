/*
 * Produces a WebHostUrlOpener by passing a remote config reader, a remote config and a custom-tabs
 * launcher to MarathonUseCaseFactory.INSTANCE.provideMarathonWebNavigator. Construction through
 * create stores providers only, so none of the three dependencies is built until get runs.
 */
package app.di5;

import app.browser.tabs.CustomTabsLauncher;
import com.mimenex.trading.modules.marathon.WebHostUrlOpener;
import WellaRo.RemoteConfigReader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import NorraFen.RemoteConfig;

public final class MarathonRankFactory
        implements Factory<WebHostUrlOpener> {
    private final Provider<RemoteConfigReader> remoteConfigReader;
    private final Provider<RemoteConfig> remoteConfig;
    private final Provider<CustomTabsLauncher> customTabsLauncher;

    private MarathonRankFactory(Provider<RemoteConfigReader> remoteConfigReader, Provider<RemoteConfig> remoteConfig, Provider<CustomTabsLauncher> customTabsLauncher) {
        this.remoteConfigReader = remoteConfigReader;
        this.remoteConfig = remoteConfig;
        this.customTabsLauncher = customTabsLauncher;
    }

    public static MarathonRankFactory create(Provider<RemoteConfigReader> remoteConfigReader, Provider<RemoteConfig> remoteConfig, Provider<CustomTabsLauncher> customTabsLauncher) {
        return new MarathonRankFactory(remoteConfigReader, remoteConfig, customTabsLauncher);
    }

    /**
     * Static entry for callers that hold ready instances; the module method's result goes through
     * a not-null check that throws NullPointerException on null.
     */
    public static WebHostUrlOpener newInstance(RemoteConfigReader remoteConfigReader, RemoteConfig remoteConfig, CustomTabsLauncher customTabsLauncherImpl) {
        return Preconditions.checkNotNullFromProvides(MarathonUseCaseFactory.INSTANCE.provideMarathonWebNavigator(remoteConfigReader, remoteConfig, customTabsLauncherImpl));
    }

    @Override
    public WebHostUrlOpener get() {
        // Each call pulls values from all three providers in field order; whether they are shared
        // instances depends on how those providers are scoped.
        return newInstance(this.remoteConfigReader.get(), this.remoteConfig.get(), this.customTabsLauncher.get());
    }
}
