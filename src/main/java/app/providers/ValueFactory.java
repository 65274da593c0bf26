/*
 * Supplies a ManipulatorRegistry from IndicatorsFactory.INSTANCE.provideIndicatorChartRouter, a
 * method that takes no inputs, rejecting a null result.
 */
package app.providers;

import app.chart.indicators2.ManipulatorRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValueFactory implements Factory<ManipulatorRegistry> {
    public static ValueFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public ManipulatorRegistry get() {
        return provideValue();
    }

    public static ManipulatorRegistry provideValue() {
        return Preconditions.checkNotNullFromProvides(IndicatorsFactory.INSTANCE.provideIndicatorChartRouter());
    }

    /**
     * The JVM initializes this holder class on first access, so the shared factory is created
     * lazily and getInstance returns that same object each time.
     */
    private static final class InstanceHolder {
        static final ValueFactory INSTANCE = new ValueFactory();
    }
}
