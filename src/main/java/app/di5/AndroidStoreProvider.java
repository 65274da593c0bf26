/*
 * Supplies a MarathonNotifier to the Dagger graph. get() takes a Context from the injected
 * provider and hands it to MarathonUseCaseFactory, which builds the object. A null result is
 * rejected with an exception before it reaches any caller.
 */
package app.di5;

import android.content.Context;
import app.marathon2.MarathonNotifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AndroidStoreProvider implements Factory<MarathonNotifier> {
    private final Provider<Context> contextProvider;

    private AndroidStoreProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static AndroidStoreProvider create(Provider<Context> provider) {
        return new AndroidStoreProvider(provider);
    }

    public static MarathonNotifier provideLocalStore(Context context) {
        return Preconditions.checkNotNullFromProvides(MarathonUseCaseFactory.INSTANCE.provideMarathonNotifier(context));
    }

    @Override
    public MarathonNotifier get() {
        // Nothing is cached here: the Context is fetched again and the module method runs again on
        // every get() call.
        return provideLocalStore(this.contextProvider.get());
    }
}
