/*
 * Supplies a CookieClearer from NetworkModule.INSTANCE.provideSessionState, checked for null on
 * every get(). The factory holds no state, so create hands out one shared instance.
 */
package app.providers;

import app.network.CookieClearer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonProvider3 implements Factory<CookieClearer> {
    @Override
    public CookieClearer get() {
        return provideSingleton();
    }

    public static SingletonProvider3 create() {
        return Holder.INSTANCE;
    }

    public static CookieClearer provideSingleton() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSessionState());
    }

    /**
     * Built lazily on the first create(), exactly once, by class initialization.
     */
    private static final class Holder {
        static final SingletonProvider3 INSTANCE = new SingletonProvider3();
    }
}
