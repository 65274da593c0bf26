/*
 * Provides a CaldeRiaInfoMapper that needs no dependencies. One field-less factory instance is
 * shared through a holder class, and each get() simply calls the module method.
 */
package app.di5;

import app.marathon.lootbox.CaldeRiaInfoMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonProvider implements Factory<CaldeRiaInfoMapper> {
    // Holds the shared factory instance, created on first use.
    private static final class InstanceHolder {
        /**
         * Class initialization of the holder runs only once, so every create() call returns this
         * same object.
         */
        static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    public static SingletonProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static CaldeRiaInfoMapper provideMarathon() {
        return Preconditions.checkNotNullFromProvides(MarathonUseCaseFactory.INSTANCE.provideMarathonFormatter());
    }

    @Override
    public CaldeRiaInfoMapper get() {
        return provideMarathon();
    }
}
