/*
 * Supplies a ResumedActivityProvider from the static ProvidersModule.provideActivityTracker. The
 * factory holds no state, so create hands out one shared instance.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.activity.ResumedActivityProvider;

public final class SingletonFactory5 implements Factory<ResumedActivityProvider> {

    @Override
    public ResumedActivityProvider get() {
        return provideValue();
    }

    /**
     * The JVM initializes this holder class once, on the first call to create(), so the shared
     * factory is built lazily and only once.
     */
    private static final class InstanceHolder {
        static final SingletonFactory5 instance = new SingletonFactory5();
    }

    public static SingletonFactory5 create() {
        return InstanceHolder.instance;
    }

    public static ResumedActivityProvider provideValue() {
        return Preconditions.checkNotNullFromProvides(ProvidersModule.provideActivityTracker());
    }
}
