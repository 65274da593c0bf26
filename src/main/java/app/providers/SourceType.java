/*
 * Supplies a SignUpGuard to Dagger by taking an AuthConfigRepository from its provider and passing
 * it to AuthModule.INSTANCE.provideAuthConfigUseCase, and throws if that call returns null.
 */
package app.providers;

import app.auth.AuthConfigRepository;
import app.auth.SignUpGuard;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SourceType implements Factory<SignUpGuard> {
    private final Provider<AuthConfigRepository> source;

    private SourceType(final Provider<AuthConfigRepository> source) {
        this.source = source;
    }

    public static SourceType create(final Provider<AuthConfigRepository> source) {
        return new SourceType(source);
    }

    public static SignUpGuard provide(final AuthConfigRepository authConfig) {
        return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthConfigUseCase(authConfig));
    }

    @Override
    public SignUpGuard get() {
        // The repository is fetched from the provider again on every get call.
        return provide(source.get());
    }
}
