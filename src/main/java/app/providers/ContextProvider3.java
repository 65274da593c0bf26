/*
 * Supplies a NonceTokenSource by taking a Context from its provider and handing it to AuthModule's
 * attestation store method, with null results rejected.
 */
package app.providers;

import android.content.Context;
import app.integrity.NonceTokenSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextProvider3 implements Factory<NonceTokenSource> {
    private final Provider<Context> contextProvider;

    private ContextProvider3(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ContextProvider3 create(Provider<Context> provider) {
        return new ContextProvider3(provider);
    }

    public static NonceTokenSource provide(Context context) {
        return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAttestationStore(context));
    }

    @Override
    public NonceTokenSource get() {
        // Nothing is kept between calls: every get() fetches the context again and asks the module
        // again.
        return provide(this.contextProvider.get());
    }
}
