/*
 * Supplies the CookieJar built by NetworkModule.provideCookieJar, either through the static
 * provide or through get on the one shared factory instance.
 */
package app.providers;

import okhttp3.CookieJar;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CookieJarFactory implements Factory<CookieJar> {

    /**
     * The JVM creates INSTANCE once, when getInstance first touches this holder class.
     */
    private static final class SingletonHolder {
        static final CookieJarFactory INSTANCE = new CookieJarFactory();
    }

    public static CookieJarFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static CookieJar provide() {
        return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideCookieJar());
    }

    @Override
    public CookieJar get() {
        return provide();
    }
}
