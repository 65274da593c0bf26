package app.providers;

import app.mtls.HostConfigs;
import java.security.KeyStore;

/**
 * Builds the mTLS SSL context provider from the key store manager and a KeyStore source.
 */
public final class TrustManagerFactory2 implements Providers.Factory2<HostConfigs.MtlsSslContextProvider> {
    private final Providers.Provider<HostConfigs.MtlsKeyStoreManager> configProvider;
    private final Providers.Provider<KeyStore> keyStoreProvider;

    private TrustManagerFactory2(
            Providers.Provider<HostConfigs.MtlsKeyStoreManager> configProvider,
            Providers.Provider<KeyStore> keyStoreProvider) {
        this.configProvider = configProvider;
        this.keyStoreProvider = keyStoreProvider;
    }

    public static TrustManagerFactory2 create(
            Providers.Provider<HostConfigs.MtlsKeyStoreManager> configProvider,
            Providers.Provider<KeyStore> keyStoreProvider) {
        return new TrustManagerFactory2(configProvider, keyStoreProvider);
    }

    public static HostConfigs.MtlsSslContextProvider wrapValue(
            HostConfigs.MtlsKeyStoreManager keyStore,
            Suppliers.AccountTypeProvider<KeyStore> accountTypeProvider) {
        return Providers.Wrappers.checkNotNull(
                NetworkModule.INSTANCE.provideMtlsCertificateParser(keyStore, accountTypeProvider)
        );
    }

    @Override
    public HostConfigs.MtlsSslContextProvider get() {
        // Only the manager is fetched here. The KeyStore provider is never called directly; it is
        // passed on through ProviderUtils.resolve as an AccountTypeProvider, leaving to the callee
        // when a KeyStore is obtained.
        return wrapValue(
                this.configProvider.get(),
                Providers.ProviderUtils.resolve(this.keyStoreProvider)
        );
    }
}
