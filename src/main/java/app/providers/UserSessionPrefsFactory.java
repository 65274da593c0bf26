/*
 * Provides UserSessionPrefs from AuthModule.INSTANCE.provideUserSessionPrefs, which takes no
 * arguments, so the factory keeps no providers and one shared instance serves every caller.
 */
package app.providers;

import app.session.UserSessionPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSessionPrefsFactory implements Factory<UserSessionPrefs> {

    public static UserSessionPrefsFactory sharedInstance() {
        return Holder.INSTANCE;
    }

    public static UserSessionPrefs provide() {
        return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideUserSessionPrefs());
    }

    @Override
    public UserSessionPrefs get() {
        return provide();
    }

    /**
     * Holder delays creating the factory until sharedInstance is first called, and JVM class
     * initialisation creates it only once, even across threads.
     */
    private static final class Holder {
        static final UserSessionPrefsFactory INSTANCE = new UserSessionPrefsFactory();
    }
}
