/*
 * Supplies a UserReporter by calling provideUserReporter on the ProvidersModule instance held by
 * the factory, rather than on a shared singleton module.
 */
package app.providers;

import app.user.UserReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenFactory implements Factory<UserReporter> {
    private final ProvidersModule source;

    private TokenFactory(final ProvidersModule source) {
        this.source = source;
    }

    public static TokenFactory create(
            final ProvidersModule source) {
        return new TokenFactory(source);
    }

    public static UserReporter provideToken(ProvidersModule instance) {
        // A null from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNull(instance.provideUserReporter());
    }

    @Override
    public UserReporter get() {
        return provideToken(source);
    }
}
