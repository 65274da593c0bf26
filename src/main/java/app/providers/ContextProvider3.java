package app.providers;

import android.content.Context;
import app.integrity.NonceTokenSource;

/**
 * Supplies the nonce token source, which needs only an Android Context.
 */
public final class ContextProvider3 implements Providers.Factory2<NonceTokenSource> {
    private final Providers.Provider<Context> contextProvider;

    private ContextProvider3(Providers.Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ContextProvider3 create(Providers.Provider<Context> provider) {
        return new ContextProvider3(provider);
    }

    /**
     * Whatever Context the provider yields is passed through unchanged.
     */
    public static NonceTokenSource provide(Context context) {
        return Providers.Wrappers.wrap(AuthModule.instance.provideAttestationStore(context));
    }

    @Override
    public NonceTokenSource get() {
        return provide(this.contextProvider.get());
    }
}
