/*
 * Provides a CustomTabsLauncher for injection from three inputs: a Context, DisplayMetrics and an
 * ActivityTracker. get resolves each provider in that order and passes the values to
 * SupportProvidersModule's provideChromeCustomTabController. The static provideSdkConfig makes the
 * same call for callers that already hold the values. The factory stores only the providers, so
 * nothing is cached between get calls.
 */
package app.providers;

import android.content.Context;
import android.util.DisplayMetrics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.browser.tabs.CustomTabsLauncher;
import app.activity.ActivityTracker;

public final class SdkConfigFactory implements Factory<CustomTabsLauncher> {

    private final Provider<Context> contextProvider;
    private final Provider<DisplayMetrics> metricsProvider;
    /**
     * This provider is named settingsProvider, but it supplies the ActivityTracker that reaches
     * the module as currentActivity.
     */
    private final Provider<ActivityTracker> settingsProvider;

    private SdkConfigFactory(
            Provider<Context> contextProvider,
            Provider<DisplayMetrics> metricsProvider,
            Provider<ActivityTracker> settingsProvider
    ) {
        this.contextProvider = contextProvider;
        this.metricsProvider = metricsProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SdkConfigFactory create(
            Provider<Context> contextProvider,
            Provider<DisplayMetrics> metricsProvider,
            Provider<ActivityTracker> settingsProvider
    ) {
        return new SdkConfigFactory(contextProvider, metricsProvider, settingsProvider);
    }

    public static CustomTabsLauncher provideSdkConfig(
            Context context,
            DisplayMetrics displayMetrics,
            ActivityTracker currentActivity
    ) {
        // The arguments go through in the same order as the module method's parameters. A null
        // launcher makes checkNotNullFromProvides throw.
        return Preconditions.checkNotNullFromProvides(SupportProvidersModule.INSTANCE.provideChromeCustomTabController(
                context,
                displayMetrics,
                currentActivity
        ));
    }

    @Override
    public CustomTabsLauncher get() {
        return provideSdkConfig(
                contextProvider.get(),
                metricsProvider.get(),
                settingsProvider.get()
        );
    }
}
