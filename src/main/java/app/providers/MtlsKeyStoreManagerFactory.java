package app.providers;

import java.security.KeyStore;
import app.mtls.HostConfigs;

public final class MtlsKeyStoreManagerFactory implements ProviderUtils.Factory2<HostConfigs.MtlsKeyStoreManager> {
  private final ProviderUtils.Provider<KeyStore> keyStoreProvider;

  private MtlsKeyStoreManagerFactory(ProviderUtils.Provider<KeyStore> keyStoreProvider) {
    this.keyStoreProvider = keyStoreProvider;
  }

  public static MtlsKeyStoreManagerFactory create(
      ProviderUtils.Provider<KeyStore> keyStoreProvider) {
    return new MtlsKeyStoreManagerFactory(keyStoreProvider);
  }

  /**
   * Takes a supplier of the KeyStore rather than a KeyStore itself.
   */
  public static HostConfigs.MtlsKeyStoreManager provideKeyStore(Suppliers.AccountTypeProvider<KeyStore> keyStore) {
    return ProviderUtils.Preconditions.checkNotNull(DispatcherSource.INSTANCE.provideMtlsKeyStoreManager(keyStore));
  }

  /**
   * Hands over the provider adapted by asSupplier, so this method never calls keyStoreProvider.get
   * itself.
   */
  @Override
  public HostConfigs.MtlsKeyStoreManager get() {
    return provideKeyStore(ProviderUtils.ProviderUtils.asSupplier(keyStoreProvider));
  }
}
