/*
 * Supplies ChartBadgePrefs from ChartTypeBadgesModule.provideStore with no dependencies. create()
 * therefore returns one shared factory instance, while get() asks the module again on every call.
 */
package app.providers;

import chart.toolbar.education.ChartBadgePrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonProviderFactory implements Factory<ChartBadgePrefs> {

    public static SingletonProviderFactory create() {
        return InstanceHolder.instance;
    }

    public static ChartBadgePrefs provideInstance() {
        return Preconditions.checkNotNull(ChartTypeBadgesModule.INSTANCE.provideStore());
    }

    @Override
    public ChartBadgePrefs get() {
        return provideInstance();
    }

    /**
     * The JVM initializes this holder once, on the first create() call.
     */
    private static final class InstanceHolder {

        static final SingletonProviderFactory instance = new SingletonProviderFactory();
    }
}
