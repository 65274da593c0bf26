/*
 * Builds a MarathonNameMapper for dependency injection: get() pulls a Context from the held
 * provider and passes it to provideContext, which delegates to MarathonUseCaseFactory.INSTANCE.
 */
package app.di5;

import android.content.Context;

import app.marathon.MarathonNameMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextProviderFactory implements Factory<MarathonNameMapper> {
    private final Provider<Context> contextProvider;

    private ContextProviderFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ContextProviderFactory create(Provider<Context> provider) {
        return new ContextProviderFactory(provider);
    }

    public static MarathonNameMapper provideContext(Context context) {
        // checkNotNull throws NullPointerException if the module method returns null, so callers
        // never receive a null mapper.
        return Preconditions.checkNotNull(MarathonUseCaseFactory.INSTANCE.provideMarathonNameMapper(context));
    }

    @Override
    public MarathonNameMapper get() {
        return provideContext(this.contextProvider.get());
    }
}
