/*
 * Supplies a ChartViewModel with no dependencies, so one shared factory instance is enough.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.trading.assets.ChartViewModel;

public final class SingletonFactory6 implements Factory<ChartViewModel> {

    /**
     * Holder is loaded only on the first call to instance(), and the JVM runs its class
     * initialisation once, so every caller gets the same factory object.
     */
    private static final class Holder {
        static final SingletonFactory6 instance = new SingletonFactory6();
    }

    public static SingletonFactory6 instance() {
        return Holder.instance;
    }

    public static ChartViewModel provide() {
        return Preconditions.checkNotNull(
                TradingChartsModule.INSTANCE.provideChartStateController());
    }

    @Override
    public ChartViewModel get() {
        return provide();
    }
}
