/*
 * Produces CountdownFormatter objects for Dagger. get pulls a Context from the stored provider,
 * and newInstance passes it to the CountdownFormatter constructor, so each call gives a new
 * formatter.
 */
package app.datetime;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;


public final class ContextProvidesFactory implements Factory<CountdownFormatter> {

    private final Provider<Context> contextProvider;

    private ContextProvidesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextProvidesFactory create(Provider<Context> contextProvider) {
        return new ContextProvidesFactory(contextProvider);
    }

    public static CountdownFormatter newInstance(Context contextProvider) {
        return new CountdownFormatter(contextProvider);
    }

    @Override
    public CountdownFormatter get() {
        // The Context is resolved on each get, not when the factory is created.
        return newInstance(contextProvider.get());
    }
}
