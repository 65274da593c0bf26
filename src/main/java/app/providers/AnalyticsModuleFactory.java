/*
 * Supplies a PreferencesAnalyticsTracker made by
 * ClickStreamMetricMapper.INSTANCE.createAnalyticsPrefs and keeps one shared factory instance,
 * since it needs no inputs.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.PreferencesAnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModuleFactory implements Factory<PreferencesAnalyticsTracker> {

    public static AnalyticsModuleFactory create() {
        return InstanceHolder.instance;
    }

    public static PreferencesAnalyticsTracker provideAnalytics() {
        return Preconditions.checkNotNull(ClickStreamMetricMapper.INSTANCE.createAnalyticsPrefs());
    }

    @Override
    public PreferencesAnalyticsTracker get() {
        return provideAnalytics();
    }

    /**
     * The JVM creates this holder's instance on first access to the class, so create() returns the
     * same factory every time without explicit locking.
     */
    private static final class InstanceHolder {
        static final AnalyticsModuleFactory instance = new AnalyticsModuleFactory();
    }
}
