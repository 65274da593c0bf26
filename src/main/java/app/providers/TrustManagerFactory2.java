/*
 * Supplies an MtlsSslContextProvider from NetworkModule.provideMtlsCertificateParser, given an
 * MtlsKeyStoreManager and a deferred KeyStore.
 */
package app.providers;

import java.security.KeyStore;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.Lazy;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.mtls.MtlsKeyStoreManager;
import app.mtls.MtlsSslContextProvider;

public final class TrustManagerFactory2 implements Factory<MtlsSslContextProvider> {
    private final Provider<MtlsKeyStoreManager> configProvider;
    private final Provider<KeyStore> keyStoreProvider;

    private TrustManagerFactory2(
            Provider<MtlsKeyStoreManager> configProvider,
            Provider<KeyStore> keyStoreProvider) {
        this.configProvider = configProvider;
        this.keyStoreProvider = keyStoreProvider;
    }

    public static TrustManagerFactory2 create(
            Provider<MtlsKeyStoreManager> configProvider,
            Provider<KeyStore> keyStoreProvider) {
        return new TrustManagerFactory2(configProvider, keyStoreProvider);
    }

    /**
     * The KeyStore arrives as a Lazy, so the module method decides if and when it is loaded.
     */
    public static MtlsSslContextProvider wrapValue(
            MtlsKeyStoreManager keyStore,
            Lazy<KeyStore> accountTypeProvider) {
        return Preconditions.checkNotNull(
                NetworkModule.INSTANCE.provideMtlsCertificateParser(keyStore, accountTypeProvider)
        );
    }

    @Override
    public MtlsSslContextProvider get() {
        // The manager is fetched at once. DoubleCheck.lazy wraps the KeyStore provider, so its
        // get() runs only on the first Lazy.get() and that result is then reused. Each call here
        // makes a new Lazy, so the reuse holds only within one returned object.
        return wrapValue(
                this.configProvider.get(),
                DoubleCheck.lazy(this.keyStoreProvider)
        );
    }
}
