package app.providers;

import app.user.UserReporter;

public final class TokenFactory implements ProviderUtils.Factory2<UserReporter> {
    /**
     * Holds the module itself, not a provider, so every get uses the same ProvidersModule.
     */
    private final ProvidersModule source;

    private TokenFactory(final ProvidersModule source) {
        this.source = source;
    }

    public static TokenFactory create(
            final ProvidersModule source) {
        return new TokenFactory(source);
    }

    /**
     * Calls provideUser on the given module; a null module fails with a NullPointerException.
     */
    public static UserReporter provideToken(ProvidersModule instance) {
        return ProviderUtils.Preconditions.checkNotNull(instance.provideUser());
    }

    @Override
    public UserReporter get() {
        return provideToken(source);
    }
}
