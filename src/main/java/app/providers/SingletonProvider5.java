/*
 * Supplies a WindowInsetsHolder from ProvidersModule.provideWindowInsets. The factory has no
 * dependencies, so a single shared instance serves every caller.
 */
package app.providers;

import app.trading.screens.WindowInsetsHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonProvider5 implements Factory<WindowInsetsHolder> {
    public static SingletonProvider5 create() {
        return Holder.INSTANCE;
    }

    public static WindowInsetsHolder provideInstance() {
        return Preconditions.checkNotNullFromProvides(ProvidersModule.provideWindowInsets());
    }

    @Override
    public WindowInsetsHolder get() {
        return provideInstance();
    }

    /**
     * The JVM initializes Holder, and with it INSTANCE, once and thread-safely, the first time
     * create() is called.
     */
    private static final class Holder {
        static final SingletonProvider5 INSTANCE = new SingletonProvider5();
    }
}
